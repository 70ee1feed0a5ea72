/*
 * Writes an image held as a BitmapDrawable to a file by reusing a bitmap encoder. encode unwraps
 * the resource to its drawable's bitmap and wraps that bitmap, together with the BitmapCache in
 * value, into a PooledBitmap. It passes the result, with the same file and options, to the
 * BitmapWriter in current and returns that writer's answer. value and current are vars, so
 * changing them between calls changes which cache and writer the next encode uses.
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
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.transformations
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
 * Glide's bitmap-drawable encoder (always TRANSFORMED; writes the drawable's bitmap through the
 * bitmap encoder), moved out of CheerActionHandler here; the library's own copy runs inside the
 * Glide jar.
 */
class BitmapDrawableFileEncoder(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
    @JvmField var current: Any?
) : EncodeStrategyProvider {

    /**
     * TRANSFORMED is always returned, whatever the options are.
     */
    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        // In Glide, TRANSFORMED means the transformed resource is what gets written to disk, not
        // the original source data.
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * The drawable's bitmap is wrapped with the cache in value before current writes it to the
     * file.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        // data must be a ResourceHolder whose get() returns a BitmapDrawable. Any other type
        // throws ClassCastException here, before any file is touched.
        val bitmap = ((data as ResourceHolder).get() as BitmapDrawable).bitmap
        // The cache travels in the wrapper with the bitmap, so the writer receives a resource tied
        // to that cache rather than a bare Bitmap.
        val cache = value as BitmapCache
        // Only the bitmap is taken from the drawable; its bounds, tint and other drawable state
        // are not passed on.
        val resource = PooledBitmap(cache, bitmap)
        // The returned Boolean is the writer's own success flag. This method does not check the
        // file afterwards, and exceptions from the writer are not caught here.
        return (current as BitmapWriter).encode(resource, file, options)
    }
}
