/*
 * Decides, for each image request, which bitmap config Coil decodes into. The image-loader
 * constructor picks a checker object by platform level and stores it in current. buildOptions
 * turns an ImageRequest into Options: it swaps a refused HARDWARE config, or a config that
 * transformations cannot take, for ARGB_8888, and recomputes the RGB_565 flag.
 * adjustForWorkerThread later swaps HARDWARE for ARGB_8888 again when the checker refuses it off
 * the main thread. Both methods cast current to HardwareBitmapChecker, so they need an instance
 * whose current holds one.
 */
package unnamed

import io.reactivex.disposables.Disposable
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkDatabase_Impl
import coil3.request.CachePolicy
import coil3.Extras
import coil3.getExtra
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.transformations
import coil3.size.Size
import coil3.target.ViewTarget
import coil3.size.Precision
import coil3.size.Scale
import com.bumptech.glide.load.EncodeStrategy
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.eventbus.messages.RefreshBuddyName
import com.bellezo.app.eventbus.messages.RefreshNotification
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe as TripAlertFragment
import unnamed.BuddyTripFragment
import com.bellezo.app.fragments.reportissue.ActReportIssue
import com.bellezo.app.framework.AccuWeatherModel
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.CheerReflectMessageModel
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.UploadAudioData
import com.bellezo.app.framework.addupdatefixedlocation.AddUpdateFixedLocationResponse
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.socket.SocketHelper as SocketManager
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import okhttp3.ResponseBody
import velretor.com.blellibrary.clever.CleverTapConstant
import velretor.com.blellibrary.proxy.BleProxy
import unnamed.CleverTapTracker
import unnamed.CleverTapTracker as AnalyticsTracker
import io.reactivex.SingleObserver
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.google.android.exoplayer2.extractor.Extractor
import com.clevertap.android.sdk.validation.ValidationResultFactory
import unnamed.IdentityKeySet as IdentitySet
import unnamed.IdentityRepository as IdentityRepo

/**
 * Coil hardware bitmap service (library internal: picks the bitmap policy and falls back to
 * ARGB_8888 where hardware bitmaps cannot be used), moved out of CheerActionHandler (kind 9).
 */
class CoilHardwareBitmapService(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
    @JvmField var current: Any?
) {

    /**
     * Passes kind 9 and keeps the image loader in value. current is then filled from the platform
     * level, because the primary constructor receives null for it.
     */
    constructor(imageLoader: coil3.a) : this(9, imageLoader, null) {
        val sdk = Build.VERSION.SDK_INT
        // The blocked flag wins over the platform check: with BitmapSupport.hardwareBlocked set,
        // HardwareBitmapPolicy(false) is chosen on every API level.
        current = if (BitmapSupport.hardwareBlocked) {
            HardwareBitmapPolicy(false)
        } else if (sdk != 26 && sdk != 27) {
            HardwareBitmapPolicy(true)
        } else {
            // On API 26 and 27 the HardwareBitmapLimiter built with 19 answers the later
            // allowOnWorkerThread and allowOnMainThread calls, instead of a fixed policy.
            HardwareBitmapLimiter(19)
        }
    }

    /**
     * Returns the given Options unchanged unless the request asks for HARDWARE on API 26 or later
     * and the checker in current refuses it on a worker thread. In that case a copy comes back
     * whose extras carry ARGB_8888 under the bitmap-config key.
     */
    fun adjustForWorkerThread(options: Options): Options {
        var extras = options.extras
        val configKey = Extras.Key.bitmapConfig
        val changed: Boolean
        // The order of the tests matters. Bitmap.Config.HARDWARE exists only from API 26, so the
        // level test runs before the config comparison, and the checker is asked only when
        // HARDWARE was requested.
        if ((Build.VERSION.SDK_INT >= 26 && options.getExtra(configKey) as Bitmap.Config? == Bitmap.Config.HARDWARE) &&
            !(current as HardwareBitmapChecker).allowOnWorkerThread()
        ) {
            // The extras are rebuilt from a mutable copy of their map, so the Options passed in
            // keeps its original extras.
            val map = extras.asMap().toMutableMap()
            val config = Bitmap.Config.ARGB_8888
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
            extras = Extras.Builder(map).build()
            changed = true
        } else {
            changed = false
        }
        // Options is rebuilt field by field with the new extras. Size, scale, precision, disk
        // cache key, file system and the three cache policies are copied across unchanged.
        if (changed) {
            val diskCachePolicy: CachePolicy = options.diskCachePolicy
            val networkCachePolicy: CachePolicy = options.networkCachePolicy
            val context = options.context
            val size = options.size
            val scale: Scale = options.scale
            val precision: Precision = options.precision
            val diskCacheKey = options.diskCacheKey
            val fileSystem = options.fileSystem
            val memoryCachePolicy: CachePolicy = options.memoryCachePolicy
            return Options(
                context, size, scale, precision, diskCacheKey, fileSystem,
                memoryCachePolicy, diskCachePolicy, networkCachePolicy, extras
            )
        }
        // Without a HARDWARE downgrade the caller gets back the same instance, not a copy.
        return options
    }

    // Falls back to ARGB_8888 when the requested bitmap config can't be used for this request.
    fun buildOptions(request: ImageRequest, size: Size): Options {
        // Builds the Options for one request at the size passed in. The config starts as the
        // request's bitmapConfig extra and can be forced to ARGB_8888 for either of two reasons.
        // Then the RGB_565 flag is recomputed, the defaults and request extras are merged, and
        // only the changed keys are written.
        val context = request.context
        val configKey = Extras.Key.bitmapConfig
        var config = request.getExtra(configKey) as Bitmap.Config?
        val rgb565Key = Extras.Key.allowRgb565
        val allowRgb565 = request.getExtra(rgb565Key) as Boolean
        val transformationsKey = Extras.Key.transformations
        // An empty transformation list lets any config pass the transformation test. It is also
        // one of the conditions for RGB_565.
        val noTransformations = (request.getExtra(transformationsKey) as List<*>).isEmpty()
        var useRgb565 = false
        val configValid: Boolean
        // With transformations present, only ARGB_8888 and RGBA_F16 pass. For example, a request
        // for RGB_565 with one transformation gets configValid false and ends up with ARGB_8888.
        if (!noTransformations) {
            val safeConfigs = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
            configValid = safeConfigs.contains(request.getExtra(configKey) as Bitmap.Config?)
        } else {
            configValid = true
        }
        // hardwareAllowed is false only for a HARDWARE request on API 26 or later that fails
        // isHardwareConfigAllowed for this request, or that the checker refuses on the main thread
        // for this size. Every other config passes this test.
        val hardwareAllowed = !((Build.VERSION.SDK_INT >= 26 && request.getExtra(configKey) as Bitmap.Config? == Bitmap.Config.HARDWARE) &&
            (!isHardwareConfigAllowed(request, request.getExtra(configKey) as Bitmap.Config?) ||
                !(current as HardwareBitmapChecker).allowOnMainThread(size)))
        // Both failures lead to the same ARGB_8888 fallback, and nothing records which one
        // triggered it.
        if (!configValid || !hardwareAllowed) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB_565 is used only when the request allows it, has no transformations and the chosen
        // config is not ALPHA_8. For example, allowRgb565 true with ARGB_8888 and no
        // transformations gives true.
        if (allowRgb565 && (request.getExtra(transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        ) {
            useRgb565 = true
        }
        // Request extras are put over the defaults, so a key set in both keeps the request's
        // value.
        val defaultExtras = request.defaults.extras.asMap()
        val requestExtras = request.extras.asMap()
        val merged = LinkedHashMap(defaultExtras)
        merged.putAll(requestExtras)
        val extras = merged.toMutableMap()
        // The config key is written only when the chosen config differs from the request's. An
        // unchanged config keeps whatever value the merge produced.
        if (config != request.getExtra(configKey) as Bitmap.Config?) {
            if (config != null) {
                extras[configKey] = config
            } else {
                extras.remove(configKey)
            }
        }
        // The RGB_565 flag is likewise written only when it differs from the requested value. For
        // example, a request that allows RGB_565 but carries a transformation gets false written.
        if (useRgb565 != (request.getExtra(rgb565Key) as Boolean)) {
            extras[rgb565Key] = useRgb565
        }
        val bundle = Extras.Builder(extras).build()
        // The size argument goes into Options rather than anything read from the request, so the
        // caller decides the target size.
        val diskCachePolicy: CachePolicy = request.diskCachePolicy
        val networkCachePolicy: CachePolicy = request.networkCachePolicy
        val scale: Scale = request.scale
        val precision: Precision = request.precision
        val fileSystem = request.fileSystem
        val memoryCachePolicy: CachePolicy = request.memoryCachePolicy
        // The disk cache key is taken from the request.
        return Options(
            context, size, scale, precision, request.diskCacheKey, fileSystem,
            memoryCachePolicy, diskCachePolicy, networkCachePolicy, bundle
        )
    }
}
