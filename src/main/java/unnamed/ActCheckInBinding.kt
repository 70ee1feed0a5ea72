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
import com.google.android.datatransport.Encoding as PayloadEncoding
import com.google.android.datatransport.TransportScheduleCallback as ScheduleCallback
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.TransportContext as TransportTarget
import com.google.android.datatransport.runtime.backends.BackendRegistry as BackendLookup
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler as EventScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler as UploadScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore as EventPersistence
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard as StoreGuard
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
 * One class serves many unrelated roles, and variant records which constructor filled the five
 * slots. The meaning of primary, secondary, tertiary, items and extra depends entirely on that
 * constructor, so a method must only be called on an instance built by the matching constructor,
 * or its casts fail.
 */
class ActCheckInBinding : ViewBinding, RequestCallback, TaskListener3, InstanceProvider, SegmentTimeline {

    @JvmField
    val variant: Int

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
        @JvmField
        var instance: ActCheckInBinding? = null

        @JvmField
        var defaultInstance: ActCheckInBinding? = null

        @JvmField
        val lock = Any()

        @JvmStatic
        fun showSupportNotification(binding: ActCheckInBinding, message: String?, activityClass: Class<*>) {
            val config = binding.tertiary as SupportConfig
            var icon = config.getInt("notificationIcon")
            val iconLarge = config.getInt("notificationLargeIcon")
            val soundId = config.getInt("notificationSoundId")
            val notificationTitle = (binding.secondary as SupportConfig).getTitle()
            var notificationBody = message
            if (!SupportUtils.isNotEmpty(notificationBody)) {
                notificationBody = ""
            }
            AppLogger.debug(null, "SDKXNotif", "Creating Support notification :\n Title : $notificationTitle")
            val context = binding.primary as Context
            var defaultIcon = context.applicationInfo.logo
            if (defaultIcon == 0) {
                defaultIcon = context.applicationInfo.icon
            }
            // getResourceName throws NotFoundException for an unknown id, so a stale or invalid
            // icon id falls back to the app logo, or to the app icon when there is no logo.
            if (icon != 0) {
                try {
                    if (context.resources.getResourceName(icon) == null) {
                        icon = defaultIcon
                    }
                } catch (e2: Resources.NotFoundException) {
                    icon = defaultIcon
                }
            } else {
                icon = defaultIcon
            }
            var largeIcon: Bitmap? = null
            if (iconLarge != 0) {
                var largeIconAvailable = false
                largeIconAvailable = try {
                    context.resources.getResourceName(iconLarge) != null
                } catch (ignored: Resources.NotFoundException) {
                    false
                }
                // The large icon is decoded only when its resource exists; otherwise the
                // notification has no large icon.
                if (largeIconAvailable) {
                    largeIcon = BitmapFactory.decodeResource(context.resources, iconLarge)
                }
            }
            val intent: Intent = Intent(context, activityClass)
            intent.putExtra("SERVICE_MODE", "WEBCHAT_SERVICE_FLAG")
            intent.putExtra("source", "notification")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // FLAG_UPDATE_CURRENT with the fixed request code makes later notifications replace
            // the extras of the existing PendingIntent. FLAG_IMMUTABLE is required for
            // PendingIntents on newer Android releases.
            val notifIntent = PendingIntent.getActivity(context, 50, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val builder = NotificationCompat.Builder(context)
            builder.setSmallIcon(icon)
            builder.setContentTitle(notificationTitle)
            builder.setContentText(notificationBody)
            builder.setContentIntent(notifIntent)
            builder.setAutoCancel(true)
            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon)
            }
            val soundUri = SupportUtils.getSoundUri(soundId, context)
            if (soundUri == null) {
                if (NotificationUtils.canVibrate(context)) {
                    builder.setDefaults(-1)
                } else {
                    builder.setDefaults(5)
                }
            } else {
                builder.setSound(soundUri)
                if (NotificationUtils.canVibrate(context)) {
                    builder.setDefaults(6)
                } else {
                    builder.setDefaults(4)
                }
            }
            var notification: Notification? = builder.build()
            val appTargetSDK: Int = try {
                context.applicationInfo.targetSdkVersion
            } catch (e1: java.lang.Exception) {
                AppLogger.debug(e1, "AppUtil", "Target SDK version not found")
                // If the target SDK cannot be read, 0 skips the channel step and the notification
                // is posted without a channel id.
                0
            }
            if (appTargetSDK >= Build.VERSION_CODES.O) {
                val notificationBuilder: Notification.Builder = Notification.Builder.recoverBuilder(context, notification)
                var channelId = (config.store as ByteValueBuilderC).getString("notificationChannelId")
                if (SupportUtils.isEmpty(channelId)) {
                    val NOTIFICATION_CHANNEL_ID = "In-app Support"
                    val manager = NotificationUtils.getNotificationManager(context)
                    if (manager != null) {
                        // The default channel is created only once. Its sound is fixed at
                        // creation, so a later change to notificationSoundId does not affect an
                        // existing channel.
                        if (manager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
                            channel.description = ""
                            val notificationSound = config.getInt("notificationSoundId")
                            val soundUri2 = SupportUtils.getSoundUri(notificationSound, context)
                            if (soundUri2 != null) {
                                channel.setSound(soundUri2, AudioAttributes.Builder().build())
                            }
                            manager.createNotificationChannel(channel)
                        }
                    }
                    channelId = NOTIFICATION_CHANNEL_ID
                } else {
                    val manager = NotificationUtils.getNotificationManager(context)
                    if (manager != null) {
                        if (manager.getNotificationChannel("In-app Support") != null) {
                            manager.deleteNotificationChannel("In-app Support")
                        }
                    }
                }
                notificationBuilder.setChannelId(channelId)
                notification = notificationBuilder.build()
            }
            AppLogger.debug(null, "notifMngr", "Notification built, trying to post now.")
            if (notification == null) {
                AppLogger.debug(null, "AppUtil", "notification is null, not showing.")
                return
            }
            val manager = NotificationUtils.getNotificationManager(context)
            if (manager == null) {
                AppLogger.debug(null, "AppUtil", "NotificationManager is null, not showing.")
                return
            }
            try {
                val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                AppLogger.debug(null, "AppUtil", "areNotificationAllowed : $areNotificationsEnabled")
                if (areNotificationsEnabled) {
                    // The tag comes from the activity class and the id is fixed, so a new
                    // notification for the same activity replaces the shown one instead of
                    // stacking.
                    val tag = "hsft_notification_tag_" + activityClass.name
                    AppLogger.debug(null, "AppUtil", "Showing notification : Tag : $tag")
                    manager.notify(tag, 121, notification)
                }
            } catch (e: java.lang.Exception) {
                AppLogger.error("AppUtil", "Error showing notification", e)
            }
        }

        @JvmStatic
        fun storeTokens(binding: ActCheckInBinding, entry: FailureLogEntry) {
            val user = (binding.extra as SupportPlatform).currentUser
            if (user is IdentityUser) {
                val identityManager = user
                val accessToken = entry.getString("accessToken", "")
                val refreshToken = entry.getString("refreshToken", "")
                var refreshTokenExpiryMs: Long = 0
                try {
                    refreshTokenExpiryMs = entry.getLong("refreshTokenExpiry")
                } catch (ignored: java.lang.Exception) {
                    //do nothing
                }

                identityManager.put(accessToken, "access_token")
                identityManager.put(refreshToken, "refresh_token")
                // A missing or unreadable expiry stays 0 and is not written, so any previously
                // stored expiry is kept.
                if (refreshTokenExpiryMs != 0L) {
                    identityManager.put(refreshTokenExpiryMs, "refresh_token_expiry")
                }
                // Only the emptiness of the tokens is logged, never their values.
                AppLogger.debug(null, "HSHelpcenterEventsHandler", "Stored new tokens for user from HC: " + SupportUtils.isEmpty(accessToken) + SupportUtils.isEmpty(refreshToken))
                return
            }
            // Tokens sent for a user that is not an IdentityUser are discarded.
            AppLogger.error("HSHelpcenterEventsHandler", "Received tokens for non-identity user", null)
        }

        /**
         * loads the queue with the retrieved strings.
         */
        @JvmStatic
        fun loadQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): ActCheckInBinding {
            val binding = ActCheckInBinding(preferences, executor)
            // The deque is locked while it is cleared and refilled, so no other holder of the lock
            // sees a half-loaded queue.
            synchronized(binding.items as ArrayDeque<*>) { // lock the Queue
                (binding.items as ArrayDeque<String>).clear()
                val string = (binding.primary as SharedPreferences).getString(
                        binding.secondary as String, "")
                // A stored value without any separator loads nothing. For example, "a" gives an
                // empty queue, while "a," gives [a].
                if (TextUtils.isEmpty(string)
                        || !string!!.contains(binding.tertiary as String)) {
                    return binding
                }
                val split = string.split(Regex(binding.tertiary as String))
                for (topicOperation in split) {
                    // Empty pieces are skipped, so "a,,b," loads [a, b].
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
            // With create false this returns null until some caller has asked for creation.
            if (defaultInstance == null && create) {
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
        fun parseEventData(entry: FailureLogEntry): HashMap<*, *> {
            if (entry.values.containsKey("evtName")
                    && entry.values.containsKey("evtData")) {
                try {
                    return AppLogger.toHashMap(entry.getJson("evtData"))
                } catch (e: JSONException) {
                    e.message
                    DebugTrace.mark()
                }
            }
            // Always returns a map: it is empty when either key is missing or evtData is not valid
            // JSON.
            return HashMap<Any, Any>()
        }

        @JvmStatic
        fun getInstance(context: Context): ActCheckInBinding {
            return synchronized(lock) {
                if (instance == null) {
                    // The application context is stored so the singleton never holds on to an
                    // Activity. Creation happens under lock, so only one instance is made.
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

            val root: View = inflater.inflate(layout, parent, attachToParent)
            // lnrCancel is only checked for presence and not kept; the layout must still contain
            // it, or binding throws.
            var id = R.id.lnrCancel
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

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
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

    constructor(context: Context, instanceConfig: CleverTapInstanceConfig, channelManager: ChannelManager, analyticsManager: EventAnalytics, arpManager: ArpHandler) {
        this.variant = 15
        this.primary = context
        this.tertiary = instanceConfig
        this.items = analyticsManager
        this.extra = arpManager
        this.secondary = channelManager
    }

    constructor(platform: SupportPlatform, bridge: HelpcenterBridge, executor: SupportExecutor, dispatcher: HelpcenterDispatcher) {
        this.variant = 18
        this.secondary = bridge
        this.tertiary = executor
        this.items = dispatcher
        this.extra = platform
    }

    constructor(root: CueNode, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        this.variant = 24
        this.primary = root
        this.secondary = regions
        this.tertiary = images
        // Styles are wrapped read-only because getCues passes them to every applyStyles call.
        this.extra = Collections.unmodifiableMap(styles)

        // A TreeSet sorts the event times ascending and drops duplicates, so {500, 0, 500} is
        // stored as [0, 500]. getNextEventTimeIndex relies on this sorted order for its binary
        // search.
        val h: TreeSet<Long> = TreeSet<Long>()
        var i = 0
        root.collectEventTimes(h, false)
        val timestampsCopy = LongArray(h.size)
        for (timestamp in h) {
            timestampsCopy[i] = timestamp
            i++
        }
        this.items = timestampsCopy
    }

    constructor(providerAuthority: String, providerPackage: String, query: String?, certificates: List<List<ByteArray>>) {
        this.variant = 16
        this.primary = providerAuthority
        this.secondary = providerPackage
        this.tertiary = query
        this.items = certificates
        // The key joins the three parts with '-'. For example, ("a", "b", "q") gives "a-b-q", and
        // a null query gives "a-b-null".
        this.extra = providerAuthority + "-" + providerPackage + "-" + query
    }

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

    constructor(context: Context) {
        this.variant = 0
        this.secondary = HashMap<Any, Any>()
        this.tertiary = HashMap<Any, Any>()
        this.items = ArrayList<Any>()
        this.primary = context
        // The handler runs on the main looper, so queued broadcasts are delivered on the main
        // thread, not on the thread that sent them.
        this.extra = BroadcastHandler(this, context.mainLooper, 4)
    }

    constructor(components: ComponentSet) {
        this.variant = 8
        // Each list is copied, so addClassReference and addRegistration never change the
        // collections held by components.
        this.items = (components.interceptors as Collection<*>).toMutableList()
        this.primary = (components.mappers as Collection<*>).toMutableList()
        this.secondary = (components.keyers as Collection<*>).toMutableList()
        val fetchers = components.fetcherEntries.value as List<*>
        val fetcherList = ArrayList<Any>()
        for (pair in fetchers) {
            fetcherList.add(FetcherEntry(pair as Pair<*, *>, 1))
        }
        this.tertiary = fetcherList
        val decoders = components.decoderEntries.value as List<*>
        val decoderList = ArrayList<Any>()
        for (factory in decoders) {
            decoderList.add(DecoderEntry(factory as ImageDecoderFactory, 1))
        }
        this.extra = decoderList
    }

    constructor(host: ListenerHost) {
        this.variant = 9
        this.primary = host
        this.secondary = HashMap<Any, Any>()
        this.items = HashSet<Any>()
        this.tertiary = HashMap<Any, Any>()
    }

    constructor(
        proxy: TripSosEventManager,
        callback: SuccessCallback2,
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

    fun buildMeasurementSeries(): MeasurementSeries {
        if (primary as Byte? == null) {
            throw IllegalStateException("Required field 'type' is missing")
        }
        // Unlike the offset series below, this layout keeps base_timestamp in secondary and the
        // measurements in tertiary.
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

    fun buildOffsetMeasurementSeries(): OffsetMeasurementSeries {
        if (primary as Byte? == null) {
            throw IllegalStateException("Required field 'type' is missing")
        }
        // In the offset series, base_timestamp lives in tertiary and the measurements in extra.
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

    fun buildTimeSeriesHeader(): TimeSeriesHeader {
        if (primary as TimeSeriesType? == null) {
            throw IllegalStateException("Required field 'type' is missing")
        }
        return TimeSeriesHeader(this)
    }

    override fun onFailure() {
        (primary as SuccessCallback2?)?.onFailure()
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = items as LongArray
        val index = Util.binarySearchCeil(times, timeUs, false, false)
        // A search result at or past the end of times means no usable event and is reported as -1,
        // never as an out-of-range index.
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * Each call builds a new EventScheduler from the current provider values; nothing is cached.
     */
    override fun get(): Any {
        val executor = (primary as InstanceProvider).get() as Executor
        val backends = (secondary as InstanceProvider).get() as BackendLookup
        val uploadScheduler = (tertiary as InstanceProvider).get() as UploadScheduler
        val eventStore = (items as InstanceProvider).get() as EventPersistence
        val guard = (extra as InstanceProvider).get() as StoreGuard
        return EventScheduler(executor, backends, uploadScheduler, eventStore, guard)
    }

    override fun getRoot(): View = primary as LinearLayout

    fun addClassReference(yk: UriResolver, clazz: ClassReference) {
        (primary as ArrayList<Any>).add(Pair(yk, clazz))
    }

    fun addRegistration(dq: ImageFetcherFactory, clazz: ClassReference) {
        (tertiary as ArrayList<Any>).add(FetcherRegistration(1, dq, clazz))
    }

    override fun onSuccess() {
        (primary as SuccessCallback2?)?.onSuccess()
        // The caller's success callback runs first, then the trigger is cancelled, then the
        // high-speed lock, if any, is released.
        DashboardConsumer.getInstance().finishSosCancel(secondary as SosModel?, tertiary as SOSCancelType?, items as String?)

        ((extra as TripSosEventManager).sosListener as TripLocationManager?)?.cancelSosByUser()
    }

    override fun getEventTime(index: Int): Long {
        return (items as LongArray)[index]
    }

    fun schedule(event: TransportEvent, callback: ScheduleCallback) {
        val target = primary as TransportTarget
        val transportName = secondary as String?
        val transformer = items as PayloadTransformer? ?: throw NullPointerException("Null transformer")
        val encoding = tertiary as PayloadEncoding?
        val runtime = extra as EventRuntime
        // Event priority is applied to the target before scheduling, so the task runs against the
        // prioritized target.
        val prioritizedTarget = target.withPriority(event.priority)
        val builder = EventBuilder(1)
        builder.metadata = HashMap<String, String>()
        // Both clock readings are taken when schedule is called, not when the executor later runs
        // the task.
        builder.eventMillis = runtime.eventClock.getTime()
        builder.uptimeMillis = runtime.uptimeClock.getTime()
        builder.transportName = transportName
        builder.encodedPayload = EncodedPayload(encoding, transformer.apply(event.payload) as ByteArray)
        builder.code = null
        val productData = event.productData
        if (productData != null) {
            val productId = productData.productId
            if (productId != null) {
                builder.productId = productId
            }
        }
        val internalEvent = builder.build()
        val scheduler = runtime.scheduler as EventScheduler
        val task = ScheduleTask(scheduler, prioritizedTarget, callback, internalEvent, 3)
        // The task runs on the scheduler's executor, so schedule returns before the event is
        // stored or sent.
        scheduler.executor.execute(task)
    }

    fun sendBroadcast(intent: Intent): Boolean {
        // Locking the secondary map also guards the lookup in tertiary and the append to items, so
        // broadcasts are queued in call order.
        synchronized(secondary as HashMap<*, *>) {
            val action = intent.action
            val type = intent.resolveTypeIfNeeded((primary as Context).contentResolver)
            val data = intent.data
            val scheme = intent.scheme
            val categories = intent.categories
            val debug = (intent.flags and Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0
            if (debug) {
                intent.toString()
            }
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
                    // The broadcasting flag skips a record that was already collected earlier in
                    // this pass. The flag is cleared again below, before the broadcast is queued,
                    // so later broadcasts see every record.
                    if (!receiver.broadcasting) {
                        val match = receiver.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager")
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
                if (receivers != null) {
                    for (index in 0 until receivers.size) {
                        receivers[index].broadcasting = false
                    }
                    (items as ArrayList<Any>).add(PendingBroadcast(6, intent, receivers))
                    // At most one message 1 is pending at a time; whoever handles it drains every
                    // PendingBroadcast queued in items, so each broadcast is still delivered once.
                    if (!(extra as BroadcastHandler).hasMessages(1)) {
                        (extra as BroadcastHandler).sendEmptyMessage(1)
                    }
                    // Returns true only when at least one receiver matched; an unknown action or
                    // no matching filter returns false and queues nothing.
                    return true
                }
            }
            return false
        }
    }

    fun showInAppNotification(message: String?, force: Boolean) {
        val state = SupportSessionState.current
        val active = state.active
        val executor = extra as SupportExecutor
        // During an active session only a refresh is posted, and no notification is shown even
        // when force is true.
        if (active) {
            executor.post(RefreshTask(this, 0))
            return
        }
        // A muted state suppresses the notification even when forced. Without force, the
        // preference decides, and it defaults to off.
        if (!state.muted && (force || (((tertiary as SupportConfig).store as ByteValueBuilderC).preferences as SharedPreferences).getBoolean("enable_inapp_notificaiton", false))) {
            executor.post(ShowNotificationTask(19, this, message))
        }
    }

    override fun toString(): String {
        return when (variant) {
            16 -> {
                val builder = StringBuilder()
                builder.append("FontRequest {mProviderAuthority: ").append(primary as String?)
                    .append(", mProviderPackage: ").append(secondary as String?)
                    .append(", mQuery: ").append(tertiary as String?).append(", mCertificates:")
                val certificates = items as List<*>
                for (i in certificates.indices) {
                    builder.append(" [")
                    val set = certificates[i] as List<*>
                    for (j in set.indices) {
                        builder.append(" \"")
                        // Certificates are Base64-encoded so the binary bytes stay readable in the
                        // string.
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

    override fun getCues(timeUs: Long): List<SubtitleCue> {
        val root = primary as CueNode
        val imageRegions = ArrayList<android.util.Pair<String, String>>()
        root.collectImages(timeUs, root.regionId, imageRegions)
        val textRegions = TreeMap<String, SubtitleCueBuilder>()
        root.collectText(timeUs, false, root.regionId, textRegions)
        val regions = secondary as HashMap<*, *>
        root.applyStyles(timeUs, extra as Map<*, *>, regions, root.regionId, textRegions)
        val cues = ArrayList<SubtitleCue>()
        for (pair in imageRegions) {
            // An image region whose id has no encoded image is skipped instead of producing an
            // empty cue.
            val encoded = (tertiary as HashMap<*, *>)[pair.second] as String? ?: continue
            val bytes = Base64.decode(encoded, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val region = regions[pair.first] as CueRegion
            cues.add(SubtitleCue(null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0, Int.MIN_VALUE, -3.4028235E38f, region.width,
                    region.height, false, -16777216, region.verticalType, 0.0f))
        }
        for ((key, value) in textRegions) {
            val region = regions[key] as CueRegion
            val builder = value.text as SpannableStringBuilder
            // Removed-text spans are cut before the whitespace passes, so spaces that end up next
            // to each other after a cut are also collapsed.
            for (span in builder.getSpans(0, builder.length, RemovedTextSpan::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces, then trim spaces at the ends and around line breaks.
            var index = 0
            // This pass collapses each run of spaces to a single space by deleting the spaces
            // after the first one. For example, "a   b" becomes "a b". After a deletion the index
            // still advances past the kept space.
            while (index < builder.length) {
                if (builder[index] == ' ') {
                    val start = index + 1
                    var end = start
                    while (end < builder.length && builder[end] == ' ') {
                        end++
                    }
                    val count = end - start
                    if (count > 0) {
                        builder.delete(index, count + index)
                    }
                }
                index++
            }
            // Runs are already collapsed here, so dropping one character is enough to strip all
            // leading spaces.
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            index = 0
            // This drops the single space that follows a line break, so "a\n b" becomes "a\nb".
            while (index < builder.length - 1) {
                if (builder[index] == '\n') {
                    val next = index + 1
                    if (builder[next] == ' ') {
                        builder.delete(next, index + 2)
                    }
                }
                index++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            index = 0
            // This drops a space directly before a line break. After the deletion the same index
            // now holds the '\n', so the next step moves past it.
            while (index < builder.length - 1) {
                if (builder[index] == ' ') {
                    val next = index + 1
                    if (builder[next] == '\n') {
                        builder.delete(index, next)
                    }
                }
                index++
            }
            // Only one trailing line break is removed; earlier passes already removed the spaces
            // that could sit next to it.
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            value.line = region.line
            value.lineType = region.lineType
            value.lineAnchor = region.lineAnchor
            value.position = region.position
            value.size = region.width
            value.textSize = region.textSize
            value.textSizeType = region.textSizeType
            value.verticalType = region.verticalType
            cues.add(value.build())
        }
        return cues
    }

    override fun getEventTimeCount(): Int {
        return (items as LongArray).size
    }
}
