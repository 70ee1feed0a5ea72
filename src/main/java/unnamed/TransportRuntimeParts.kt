/*
 * Holds five untyped slots that are read in two ways. get treats every slot as an InstanceProvider
 * and builds a new DefaultScheduler from their results, while schedule reads the same slots as a
 * transport context, a transport name, an encoding, a payload transformer and an event runtime.
 * Which reading applies depends on what the constructor received. schedule turns a caller's event
 * into a built internal event and queues a ScheduleTask for it on the runtime scheduler's
 * executor.
 */
package unnamed

import com.google.android.exoplayer2.util.Util
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.afollestad.materialdialogs.GravityEnum
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.material.slider.Slider
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.bellezo.app.R
import com.bellezo.app.proxy.TripSosEventManager
import com.dortelor.core.model.thrift.TimeSeriesType
import kotlin.jvm.internal.ClassReference
import org.json.JSONException
import velretor.com.blellibrary.ble.model.SosModel
import velretor.com.blellibrary.clever.CleverTapConstant.SOSCardModule.SOSCancelType
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Datatransport scheduler factory and event schedule step (library internal), moved out of ActCheckInBinding.
 */
class TransportRuntimeParts(@JvmField val primary: Any?, @JvmField val secondary: Any?, @JvmField val tertiary: Any?, @JvmField val items: Any?, @JvmField val extra: Any?) : InstanceProvider {

    /**
     * Each call builds a new DefaultScheduler from the current provider values; nothing is cached.
     */
    override fun get(): Any {
        // Providers are asked in constructor order and their results passed to DefaultScheduler in
        // that same order; a provider that returns the wrong type throws ClassCastException before
        // any scheduler exists.
        val executor = (primary as InstanceProvider).get() as Executor
        val backends = (secondary as InstanceProvider).get() as BackendRegistry
        val uploadScheduler = (tertiary as InstanceProvider).get() as WorkScheduler
        val eventStore = (items as InstanceProvider).get() as EventStore
        val guard = (extra as InstanceProvider).get() as SynchronizationGuard
        return DefaultScheduler(executor, backends, uploadScheduler, eventStore, guard)
    }

    /**
     * The callback is not called here; it is handed to the queued task together with the built
     * event.
     */
    fun schedule(event: TransportEvent, callback: TransportScheduleCallback) {
        val target = primary as TransportContext
        // The name may be null and is copied as is onto the built event.
        val transportName = secondary as String?
        val transformer = items as PayloadTransformer? ?: throw NullPointerException("Null transformer")
        // The encoding comes from tertiary and the transformer from items, so in schedule these
        // two slots are read out of their constructor order.
        val encoding = tertiary as Encoding?
        val runtime = extra as EventRuntime
        // Event priority is applied to the target before scheduling, so the task runs against the
        // prioritized target.
        val prioritizedTarget = target.withPriority(event.priority)
        val builder = EventBuilder(1)
        // A fresh metadata map is made per event, so no two events built here share one.
        builder.metadata = HashMap<String, String>()
        // Both clock readings are taken when schedule is called, not when the executor later runs
        // the task.
        builder.eventMillis = runtime.eventClock.getTime()
        builder.uptimeMillis = runtime.uptimeClock.getTime()
        builder.transportName = transportName
        // The transformer must return a ByteArray or the cast throws; a null transformer was
        // already rejected with NullPointerException above.
        builder.encodedPayload = EncodedPayload(encoding, transformer.apply(event.payload) as ByteArray)
        builder.code = null
        val productData = event.productData
        // productId is copied only when both productData and its productId are non-null; otherwise
        // the builder's field is left untouched.
        if (productData != null) {
            val productId = productData.productId
            if (productId != null) {
                builder.productId = productId
            }
        }
        val internalEvent = builder.build()
        val scheduler = runtime.scheduler as DefaultScheduler
        // The task gets the prioritized target rather than the raw primary slot; 3 is passed as
        // is.
        val task = ScheduleTask(scheduler, prioritizedTarget, callback, internalEvent, 3)
        // The task runs on the scheduler's executor, so schedule returns before the event is
        // stored or sent.
        scheduler.executor.execute(task)
    }

}
