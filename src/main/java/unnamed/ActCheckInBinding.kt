/*
 * Holds five untyped slots (primary, secondary, tertiary, items, extra) whose contents depend on
 * which constructor filled them, with variant recording that shape. The companion builds several
 * of these shapes: a topic-operation queue loaded from preferences, a lazily made set of default
 * gravities, one shared broadcast router tied to the application context, and a view binding for
 * the required-hours dialog. The other methods each read the slots as one particular shape, so a
 * caller must only call the methods that match the constructor used. If the slot types do not
 * match, the casts throw.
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
import com.google.android.datatransport.runtime.EncodedPayload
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

class ActCheckInBinding : ViewBinding, RequestCallback {

    /**
     * Set by every constructor: 0 broadcast router, 4 SOS cancel callback, 11 hours dialog, 13 and
     * 14 view bindings, 16 font request, 21 topic queue, 22 default gravities; only toString
     * branches on it.
     */
    @JvmField
    val variant: Int

    /**
     * Meaning depends on the constructor, e.g. the preference key for the queue, the lock map for
     * the router, or the start image for a binding.
     */
    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var items: Any? = null

    @JvmField
    var primary: Any? = null

    @JvmField
    var extra: Any? = null

    companion object {
        /**
         * Shared router, created on first getInstance call while holding lock and reused
         * afterwards.
         */
        @JvmField
        var instance: ActCheckInBinding? = null

        /**
         * Set by getOrCreateDefault; unlike instance, it is not created under lock.
         */
        @JvmField
        var defaultInstance: ActCheckInBinding? = null

        /**
         * Guards only the creation of instance.
         */
        @JvmField
        val lock = Any()

        /**
         * loads the queue with the retrieved strings.
         */
        @JvmStatic
        fun loadQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): ActCheckInBinding {
            // The constructor leaves items as an empty deque, secondary as key
            // "topic_operation_queue" and tertiary as "," before loading.
            val binding = ActCheckInBinding(preferences, executor)
            // Locks on the deque itself, so other code that synchronizes on items cannot see a
            // half-loaded queue.
            synchronized(binding.items as ArrayDeque<*>) { // lock the Queue
                (binding.items as ArrayDeque<String>).clear()
                val string = (binding.primary as SharedPreferences).getString(
                        binding.secondary as String, "")
                // A missing, empty or comma-free value returns an empty queue, so a lone entry
                // such as "a" is not loaded.
                if (TextUtils.isEmpty(string)
                        || !string!!.contains(binding.tertiary as String)) {
                    return binding
                }
                // Splits with the delimiter read as a regex; "a,b," yields "a", "b" and "", and
                // the empty piece is dropped below, leaving a then b.
                val split = string.split(Regex(binding.tertiary as String))
                for (topicOperation in split) {
                    if (!TextUtils.isEmpty(topicOperation)) {
                        (binding.items as ArrayDeque<String>).add(topicOperation)
                    }
                }
            }
            return binding
        }

        /**
         * Lazily creates the shared instance holding the default gravities.
         */
        @JvmStatic
        fun getOrCreateDefault(create: Boolean): ActCheckInBinding? {
            // When create is false and nothing has been built yet, this returns null.
            if (defaultInstance == null && create) {
                // Variant 22: every slot is START except tertiary, which is END.
                val binding = ActCheckInBinding(22)
                val start = GravityEnum.START
                binding.primary = start
                binding.secondary = start
                binding.tertiary = GravityEnum.END
                binding.items = start
                binding.extra = start
                defaultInstance = binding
            }
            return defaultInstance
        }

        @JvmStatic
        fun getInstance(context: Context): ActCheckInBinding {
            // Uses the application context so the shared router does not keep whichever context
            // first asked for it.
            return synchronized(lock) {
                if (instance == null) {
                    instance = ActCheckInBinding(context.applicationContext)
                }
                instance!!
            }
        }

        @JvmStatic
        fun bindRequiredHoursDialog(inflater: LayoutInflater): ActCheckInBinding {
            val layout =
                    R.layout.dialog_edit_required_hours
            val parent = null
            val attachToParent = false

            // Inflated without a parent; each lookup below throws a NullPointerException naming
            // the missing resource id.
            val root: View = inflater.inflate(layout, parent, attachToParent)
            var id = R.id.lnrCancel
            // Only checked for presence; the cancel row is not stored in the binding.
            ViewBindings.findChildViewById<View>(root, id) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
            id = R.id.numberPicker
            val numberPicker = ViewBindings.findChildViewById<View>(root, id) as NumberPicker?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
            id = R.id.txtCancel
            val txtCancel = ViewBindings.findChildViewById<View>(root, id) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
            id = R.id.txtSave
            val txtSave = ViewBindings.findChildViewById<View>(root, id) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
            id = R.id.txtTitle
            val txtTitle = ViewBindings.findChildViewById<View>(root, id) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

            // Slots: primary root, secondary picker, tertiary cancel text, items save text, extra
            // title.
            return ActCheckInBinding(root as LinearLayout, numberPicker, txtCancel, txtSave, txtTitle, 11)
        }
    }

    constructor(variant: Int) {
        this.variant = variant
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, items: Any?, extra: Any?, variant: Int) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.items = items
        this.extra = extra
    }

    /**
     * extra joins the three strings with dashes, e.g. "auth", "pkg", "q" give "auth-pkg-q"; a null
     * query appears as "null".
     */
    constructor(providerAuthority: String, providerPackage: String, query: String?, certificates: List<List<ByteArray>>) {
        this.variant = 16
        this.primary = providerAuthority
        this.secondary = providerPackage
        this.tertiary = query
        this.items = certificates
        this.extra = providerAuthority + "-" + providerPackage + "-" + query
    }

    /**
     * Only root, both images, txt_updata and txt_clear are kept; the other views are accepted but
     * not stored.
     */
    constructor(
        root: LinearLayout,
        startImage: ImageView,
        endImage: ImageView,
        header: LinearLayout,
        lnr_ele_year: LinearLayout,
        edt_eleyear: TextView,
        txt_updata: TextView,
        txt_font: TextView,
        txt_clear: TextView,
    ) {
        this.variant = 14
        this.primary = root
        this.secondary = startImage
        this.tertiary = endImage
        this.items = txt_updata
        this.extra = txt_clear
    }

    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        this.variant = 21
        this.items = ArrayDeque<String>()
        this.primary = preferences
        this.secondary = "topic_operation_queue"
        this.tertiary = ","
        this.extra = executor
    }

    /**
     * Keeps root, startImage, bar, txt_clear and txt_font; the other passed views are not stored.
     */
    constructor(
        root: LinearLayout,
        startImage: ImageView,
        endImage: ImageView,
        header: LinearLayout,
        bar: Slider,
        textViewBarT: TextView,
        textViewBarC: TextView,
        textViewBarO: TextView,
        textViewBarAf: TextView,
        txt_gpswarn: TextView,
        txt_clear: TextView,
        txt_font: TextView,
    ) {
        this.variant = 13
        this.primary = root
        this.secondary = startImage
        this.tertiary = bar
        this.items = txt_clear
        this.extra = txt_font
    }

    /**
     * tertiary maps an action to its receiver records and items holds pending broadcasts;
     * sendBroadcast locks on secondary and signals the handler in extra, which runs on the main
     * looper.
     */
    constructor(context: Context) {
        this.variant = 0
        this.secondary = HashMap<Any, Any>()
        this.tertiary = HashMap<Any, Any>()
        this.items = ArrayList<Any>()
        this.primary = context
        this.extra = BroadcastHandler(this, context.mainLooper, 4)
    }

    /**
     * Built for one SOS cancel; onSuccess and onFailure read these slots.
     */
    constructor(
        proxy: TripSosEventManager,
        callback: SuccessFailureCallback,
        sosModel: SosModel,
        cancelType: SOSCancelType,
        source: String
    ) {
        this.variant = 4
        this.extra = proxy
        this.primary = callback
        this.secondary = sosModel
        this.tertiary = cancelType
        this.items = source
    }

    /**
     * Checks fields in order type, base_timestamp, base_offsets, i32_measurements, and the first
     * missing one throws.
     */
    fun buildMeasurementSeries(): MeasurementSeries {
        if (primary as Byte? == null) {
            throw IllegalStateException("Required field 'type' is missing")
        }
        if (secondary as Long? == null) {
            throw IllegalStateException("Required field 'base_timestamp' is missing")
        }
        if (items as ArrayList<*>? == null) {
            throw IllegalStateException("Required field 'base_offsets' is missing")
        }
        if (tertiary as List<*>? == null) {
            throw IllegalStateException("Required field 'i32_measurements' is missing")
        }
        return MeasurementSeries(this)
    }

    /**
     * Unlike buildMeasurementSeries, the timestamp is read from tertiary and the measurements from
     * extra.
     */
    fun buildOffsetMeasurementSeries(): OffsetMeasurementSeries {
        if (primary as Byte? == null) {
            throw IllegalStateException("Required field 'type' is missing")
        }
        if (tertiary as Long? == null) {
            throw IllegalStateException("Required field 'base_timestamp' is missing")
        }
        if (items as ArrayList<*>? == null) {
            throw IllegalStateException("Required field 'base_offsets' is missing")
        }
        if (extra as ArrayList<*>? == null) {
            throw IllegalStateException("Required field 'i32_measurements' is missing")
        }
        return OffsetMeasurementSeries(this)
    }

    /**
     * Only the type is required here.
     */
    fun buildTimeSeriesHeader(): TimeSeriesHeader {
        if (primary as TimeSeriesType? == null) {
            throw IllegalStateException("Required field 'type' is missing")
        }
        return TimeSeriesHeader(this)
    }

    /**
     * Failure only notifies the callback; no trigger is cancelled.
     */
    override fun onFailure() {
        (primary as SuccessFailureCallback?)?.onFailure()
    }

    override fun getRoot(): View = primary as LinearLayout

    /**
     * Order: the callback is told first, then the dashboard cancels the trigger, then the
     * listener, if it is set, cancels by user.
     */
    override fun onSuccess() {
        (primary as SuccessFailureCallback?)?.onSuccess()
        DashboardConsumer.getInstance().cancelSOSTrigger(secondary as SosModel?, tertiary as SOSCancelType, items as String?)

        ((extra as TripSosEventManager).sosListener as TripLocationManager?)?.cancelSosByUser()
    }

    /**
     * Returns true only when at least one receiver matched and a pending broadcast was queued.
     */
    fun sendBroadcast(intent: Intent): Boolean {
        synchronized(secondary as HashMap<*, *>) {
            val action = intent.action
            // The type is resolved through the content resolver so that filters with MIME types
            // can match.
            val type = intent.resolveTypeIfNeeded((primary as Context).contentResolver)
            val data = intent.data
            val scheme = intent.scheme
            val categories = intent.categories
            val debug = (intent.flags and Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0
            if (debug) {
                intent.toString()
            }
            // An action with no registered records, including a null action, returns false.
            val entries = (tertiary as HashMap<*, *>)[intent.action] as ArrayList<*>?
            if (entries != null) {
                if (debug) {
                    entries.toString()
                }
                var receivers: ArrayList<ReceiverRecord>? = null
                for (index in 0 until entries.size) {
                    val receiver = entries[index] as ReceiverRecord
                    if (debug) {
                        Objects.toString(receiver.filter)
                    }
                    // The flag marks records already collected in this pass, so a record listed
                    // twice under the action is only added once.
                    if (!receiver.broadcasting) {
                        val match = receiver.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager")
                        // A negative match result means the filter rejected the intent.
                        if (match >= 0) {
                            if (debug) {
                                Integer.toHexString(match)
                            }
                            if (receivers == null) {
                                receivers = ArrayList()
                            }
                            receivers.add(receiver)
                            receiver.broadcasting = true
                        }
                    }
                }
                // Flags are reset after the scan so the next broadcast can collect these records
                // again.
                if (receivers != null) {
                    for (index in 0 until receivers.size) {
                        receivers[index].broadcasting = false
                    }
                    (items as ArrayList<Any>).add(PendingBroadcast(6, intent, receivers))
                    // Message 1 is only sent if it is not already queued, so several sends before
                    // the handler runs share one message.
                    if (!(extra as BroadcastHandler).hasMessages(1)) {
                        (extra as BroadcastHandler).sendEmptyMessage(1)
                    }
                    return true
                }
            }
            return false
        }
    }

    override fun toString(): String {
        return when (variant) {
            16 -> {
                val builder = StringBuilder()
                // Only the font request shape (16) gets a custom text; other variants use the
                // default.
                builder.append("FontRequest {mProviderAuthority: ").append(primary as String?)
                    .append(", mProviderPackage: ").append(secondary as String?)
                    .append(", mQuery: ").append(tertiary as String?).append(", mCertificates:")
                val certificates = items as List<*>
                for (i in certificates.indices) {
                    builder.append(" [")
                    val set = certificates[i] as List<*>
                    for (j in set.indices) {
                        builder.append(" \"")
                        // Base64.DEFAULT ends each encoded certificate with a newline, so the
                        // output spans several lines.
                        builder.append(Base64.encodeToString(set[j] as ByteArray, Base64.DEFAULT))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                }
                builder.append("}")
                builder.append("mCertificatesArray: ").append(0)
                builder.toString()
            }
            else -> super.toString()
        }
    }

}
