/*
 * Turns each chunk of data passed to a into one timed entry on a g35 output. The vv1 in primary,
 * the l15 in secondary and the g35 in tertiary all work together. d must run before a, because a
 * casts secondary and tertiary, and those casts fail while they are still null. d stores the l15,
 * gets the g35 from output.A and gives it the current vv1. Each call to a reads a time and an
 * offset from the l15 under its lock. If either is unset, the data is dropped. If the offset has
 * changed, a rebuilt vv1 is sent first, and then the data's size, bytes and time are written.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.work.impl.WorkDatabase_Impl
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.StorageHelper
import com.clevertap.android.sdk.cryption.CryptHandler.EncryptionAlgorithm
import com.clevertap.android.sdk.db.DatabaseHelper
import com.clevertap.android.sdk.db.Table
import com.google.android.datatransport.Priority
import unnamed.TransportContext as e00
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragSetNearByNotificationAlertDialog as AlertSettingDialog
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.AlertClass
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse
import com.bellezo.app.framework.savemyfixedlocation.SaveMyLocationListResponse
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.io.use
import kotlin.text.toIntOrNull
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * ExoPlayer's transport-stream splice-info section reader (init with timestamp adjuster and
 * output, consume section data as samples), kind 19 of ApiRequest, moved out here; the library's
 * own copy runs inside the ExoPlayer jar.
 */
class TsSpliceSectionReader(@JvmField val kind: Int) {
    @JvmField var primary: Any? = null
    /**
     * Holds the l15 given to d. a reads its c and b fields while synchronized on it.
     */
    @JvmField var secondary: Any? = null
    /**
     * Holds the g35 returned by output.A in d. It receives every vv1 change and every written
     * entry.
     */
    @JvmField var tertiary: Any? = null

    /**
     * kind is fixed at 19. The key is stored in field k of the uv1 builder before the first vv1 is
     * built from it.
     */
    constructor(key: String) : this(19) {
        val builder = uv1()
        builder.k = key
        primary = vv1(builder)
    }

    fun a(data: zq3) {
        xe2.l(this.secondary as l15)
        val adjuster = this.secondary as l15
        // -9223372036854775807L marks an unset time
        val sampleTimeUs = synchronized(adjuster) {
            val lastTime = adjuster.c
            if (lastTime != -9223372036854775807L) lastTime + adjuster.b else adjuster.c()
        }
        // b is read again in its own synchronized block and is also used as the offset compared
        // below.
        val offsetUs = synchronized(adjuster) { adjuster.b }
        // If either value is unset, nothing reaches the g35 and the data is not consumed.
        if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = this.primary as vv1
            // Rebuilding only on a change means e() is called once per new offset. For example, I
            // = 0 and b = 500 give a copy with o = 500, which then becomes primary.
            if (offsetUs != format.I) {
                val builder = format.a()
                builder.o = offsetUs
                val updated = vv1(builder)
                this.primary = updated
                (this.tertiary as g35).e(updated)
            }
            // The size is read before c(size, data) so that the same count is passed to the c and
            // a calls.
            val size = data.a()
            (this.tertiary as g35).c(size, data)
            (this.tertiary as g35).a(sampleTimeUs, 1, size, 0, null)
        }
    }

    /**
     * Stores the adjuster first, because a needs it in secondary. It then takes the track id from
     * idGenerator after calling b() and d() on it.
     */
    fun d(adjuster: l15, output: ko1, idGenerator: kb0) {
        this.secondary = adjuster
        idGenerator.b()
        idGenerator.d()
        // The g35 comes from output.A, keyed by idGenerator's d field and the number 5.
        val g = output.A(idGenerator.d, 5)
        this.tertiary = g

        // The g35 gets the vv1 before any call to a writes entries to it.
        g.e(this.primary as vv1)
    }
}
