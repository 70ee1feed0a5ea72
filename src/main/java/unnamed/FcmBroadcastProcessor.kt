/*
 * Prepares an incoming messaging intent and hands it to the messaging service. process decodes any
 * Base64 raw payload into a byte array extra. It then either goes straight to dispatchIntent, or
 * first runs a ServiceIntentCall on the held executor and continues with IntentResultHandler.
 * dispatchIntent shares one ServiceConnectionBridge across all callers and, for foreground intents
 * with wake lock permission, takes a shared wake lock while the intent is sent. value must be a
 * Context and current a TaskExecutor before process is called.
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
 * Firebase Messaging's broadcast processing (decode the raw payload, dispatch the intent to the
 * messaging service with a wake lock), moved out of CheerActionHandler here; the library's own
 * copy runs inside the Firebase Messaging jar.
 */
class FcmBroadcastProcessor(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
    @JvmField var current: Any?
) {

    fun process(intent: Intent): Task<*> {
        // The payload arrives as a Base64 string under gcm.rawData64; it is replaced by its
        // decoded bytes under rawData, so later steps see only the byte form.
        val stringExtra = intent.getStringExtra("gcm.rawData64")
        var isForeground = false
        if (stringExtra != null) {
            intent.putExtra("rawData", Base64.decode(stringExtra, 0))
            intent.removeExtra("gcm.rawData64")
        }
        val context = value as Context
        val targetsOreo = context.applicationInfo.targetSdkVersion >= 26
        // Bit 0x10000000 of the intent flags is what marks the intent foreground here.
        if ((intent.flags and 0x10000000) != 0) {
            isForeground = true
        }
        // Only a background intent in an app targeting SDK 26 or higher skips the executor call
        // and goes straight to dispatch; every foreground intent, and any intent in an app with an
        // older target, takes the path below.
        if (targetsOreo && !isForeground) {
            return dispatchIntent(context, intent, isForeground)
        }
        val executor = current as TaskExecutor
        // The continuation runs on the same executor and receives the foreground flag along with
        // the context and intent.
        return Tasks.call(executor, ServiceIntentCall(10, context, intent))
            .continueWithTask(executor, IntentResultHandler(context, intent, isForeground, 2))
    }

    companion object {
        /**
         * Created on the first dispatch and reused by all later ones, so it is built with the
         * first caller's context.
         */
        @JvmField
        var serviceConnection: ServiceConnectionBridge? = null

        /**
         * Guards the creation of serviceConnection, so concurrent first dispatches build only one.
         */
        @JvmField
        val LOCK = Any()

        @JvmStatic
        fun dispatchIntent(context: Context, intent: Intent, isForeground: Boolean): Task<*> {
            Log.isLoggable("FirebaseMessaging", 3)
            val connection = synchronized(LOCK) {
                if (serviceConnection == null) {
                    serviceConnection = ServiceConnectionBridge(context)
                }
                serviceConnection!!
            }
            if (isForeground) {
                if (RequestDispatcher.getInstance().hasWakeLockPermission(context)) {
                    synchronized(ForegroundServiceStarter.lock) {
                        // The shared wake lock is built once and marked reference-counted under
                        // its own sync lock before any acquire.
                        if (ForegroundServiceStarter.wakeLock == null) {
                            val wrapper = WakeLockWrapper(context, "wake:com.google.firebase.iid.WakeLockHolder")
                            ForegroundServiceStarter.wakeLock = wrapper
                            synchronized(wrapper.sync) {
                                wrapper.refCounted = true
                            }
                        }
                        val booleanExtra = intent.getBooleanExtra(
                            "com.google.firebase.iid.WakeLockHolder.wakefulintent",
                            false
                        )
                        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                        // The wakeful extra is read before it is set: an intent already marked
                        // does not acquire a second time, while a fresh one acquires for
                        // wakeLockTimeout.
                        if (!booleanExtra) {
                            ForegroundServiceStarter.wakeLock!!.acquire(ForegroundServiceStarter.wakeLockTimeout)
                        }
                        // The send and its completion listener are registered while
                        // ForegroundServiceStarter.lock is still held.
                        connection.sendIntent(intent).addOnCompleteListener(IntentCompletionListener(intent, 15))
                    }
                } else {
                    // Without wake lock permission a foreground intent is sent with no wake lock
                    // and no completion listener.
                    connection.sendIntent(intent)
                }
                // A foreground dispatch returns a finished task holding -1 at once, without
                // waiting for the send.
                return Tasks.forResult(-1)
            }
            // A background dispatch returns the send's task, continued on a new TaskExecutor(1)
            // through ResultCodeContinuation.
            return connection.sendIntent(intent).continueWith(TaskExecutor(1), ResultCodeContinuation(16))
        }
    }
}
