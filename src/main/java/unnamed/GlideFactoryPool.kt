/*
 * Lends out reusable objects and takes them back: acquire takes one from tertiary's a() and, when
 * that gives null, makes a new one with primary's o(); releaseToPool runs secondary's l() on the
 * object and returns tertiary's c() result. For objects that are zo1, the a flag of d() is set
 * false on acquire and true on release.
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
 * Glide's factory pool (acquire from the pool or create, reset and release), moved out of
 * ApiRequest here; the library's own copy runs inside the Glide jar.
 */
class GlideFactoryPool(@JvmField val kind: Int) {
    /**
     * All three start null and must be assigned before acquire or releaseToPool is called, since
     * both cast them to non-null types and would throw.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    fun acquire(): Any? {
        val pool = tertiary as iv3
        var t: Any? = pool.a()

        // On null from a(), primary's o() supplies the object instead.
        if (t == null) {
            t = (primary as yo1).o()
            if (Log.isLoggable("FactoryPools", 2)) {
                t.javaClass.toString()
            }
        }
        // The flag is cleared for every zo1 handed out, whether reused or new.
        if (t is zo1) {
            val verifier = t.d()
            verifier.a = false
        }

        return t
    }

    /**
     * The flag is set and secondary's l() runs before tertiary's c() is asked to take the object,
     * and c()'s Boolean is returned unchanged.
     */
    fun releaseToPool(t: Any): Boolean {
        if (t is zo1) {
            val verifier = t.d()
            verifier.a = true
        }
        val resetter = this.secondary as ap1
        resetter.l(t)
        val pool = this.tertiary as iv3
        return pool.c(t)
    }
}
