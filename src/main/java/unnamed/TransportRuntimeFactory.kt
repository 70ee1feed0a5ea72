/*
 * Assembles an e55 from two newly made objects and the current results of the three provider
 * fields, so those fields must be filled in before get is first called. Every call returns a
 * separate e55 built from whatever the providers return at that moment.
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
 * The data-transport runtime provider (builds the runtime from its three providers on each get),
 * moved out of ApiRequest here; the library's own copy runs inside the datatransport jar.
 */
class TransportRuntimeFactory(@JvmField val kind: Int) {
    /**
     * Must hold a kz2 whose get returns a dd4 before get runs; a null or any other type here makes
     * get throw at the cast.
     */
    @JvmField var primary: Any? = null
    /**
     * Read as a tr1 whose get must return a kb5.
     */
    @JvmField var secondary: Any? = null
    /**
     * Read as a z55 whose get must return a km5.
     */
    @JvmField var tertiary: Any? = null

    fun get(): Any {
        // New gb5 and jk3 instances are made on each call, and all three providers are queried
        // again every time.
        val gb = gb5(29)
        val jk = jk3(27)

        // The providers are queried in field order, primary first, so a failed cast on primary
        // stops get before secondary or tertiary is asked.
        val first = (this.primary as kz2).get() as dd4
        val second = (this.secondary as tr1).get() as kb5
        val third = (this.tertiary as z55).get() as km5
        // Argument order matters: the two fresh objects first, then the primary, secondary and
        // tertiary results in that order.
        return e55(gb, jk, first, second, third)
    }
}
