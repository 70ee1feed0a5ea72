/*
 * Holds three untyped slots that the secondary constructor fills for kind 8. primary holds a
 * listener set, secondary a br0 built from the constructor arguments and that same set, and
 * tertiary the executor. The primary constructor alone leaves all three slots null.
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
 * Firebase Remote Config's realtime handler setup, kind 8 of ApiRequest, moved out here; the
 * library's own copy runs inside the Firebase jar.
 */
class RemoteConfigRealtimeHandler(@JvmField val kind: Int) {
    /**
     * All three slots are typed Any?, so readers must cast them to the type stored for the kind.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    /**
     * The arguments go to br0 unchanged, with the listener set inserted between context and
     * metadataClient.
     */
    constructor(
        firebaseApp: ps1,
        installations: zs1,
        fetchHandler: wq0,
        cacheClient: pq0,
        context: Context,
        metadataClient: zq0,
        executor: ScheduledExecutorService,
    ) : this(8) {
        // The same set instance is handed to br0, so listeners added through primary are seen by
        // br0; LinkedHashSet keeps insertion order and drops duplicates.
        val listeners = LinkedHashSet<Any>()
        primary = listeners
        secondary = br0(firebaseApp, installations, fetchHandler, cacheClient, context, listeners, metadataClient, executor)
        // The executor kept here is the same instance that br0 received.
        tertiary = executor
    }
}
