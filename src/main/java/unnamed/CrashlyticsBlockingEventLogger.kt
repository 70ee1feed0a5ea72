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
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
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
 * Crashlytics' blocking analytics event logger (waits up to 500 ms for the "_ae" event), kind 6
 * of ApiRequest, moved out here; the library's own copy runs inside the Crashlytics jar.
 */
class CrashlyticsBlockingEventLogger(@JvmField val kind: Int) : AnalyticsEventReceiver, AnalyticsEventLogger {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    constructor(eventLogger: aq4) : this(6) {
        // A fresh private object serves as the lock that logEvent synchronizes on.
        secondary = Any()
        primary = eventLogger
    }

    override fun logEvent(eventName: String, bundle: Bundle?) {
        // Holding the lock lets only one call own the latch at a time.
        synchronized(secondary!!) {
            Objects.toString(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)
            // The latch exists before the event is forwarded, so an "_ae" arriving during that
            // call can already count it down.
            this.tertiary = CountDownLatch(1)
            (this.primary as aq4).x(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)

            // Waits up to 500 ms for the "_ae" event to arrive
            try {
                val countDownLatch = this.tertiary as CountDownLatch
                if (countDownLatch.await(500, TimeUnit.MILLISECONDS)) {
                    Log.isLoggable("FirebaseCrashlytics", 2)
                }
            } catch (e: InterruptedException) {
                // Ignore
            }
            // Clearing the latch makes onEvent ignore an "_ae" that arrives after the wait.
            this.tertiary = null
        }
    }

    override fun onEvent(eventName: String, bundle: Bundle) {
        // onEvent takes no lock, so it sees whatever latch logEvent has set or cleared.
        val latch = this.tertiary as CountDownLatch?
        if (latch != null && "_ae" == eventName) {
            latch.countDown()
        }
    }
}
