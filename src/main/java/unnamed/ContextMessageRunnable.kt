package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.zxing.ResultMetadataType
import com.bellezo.app.R
import com.bellezo.app.activities.sos.ActSosButton
import com.bellezo.app.customview.CustomImageView
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.commute.CommuteAllStartEndDateClass
import com.bellezo.app.framework.commute.CommuteTotalCountClass
import com.bellezo.app.framework.commute.CommuteTotalHoursNightHoursClass
import com.bellezo.app.helper.CommonUtilsKt
import unnamed.CleverTapTracker as Analytics
import com.bellezo.app.helper.formatMinutesDuration
import com.dortelor.sdk.crashdetection.api.VehicleCrashDiagnostic
import com.dortelor.sdk.crashdetection.api.VehicleCrashDiagnosticListener
import com.dortelor.sdk.crashdetection.api.VehicleCrashEvent
import com.dortelor.sdk.crashdetection.api.VehicleCrashListener
import com.dortelor.sdk.events.controlmessageextras.EventUploadResult
import com.dortelor.sdk.events.controlmessageextras.LogUploadResult
import io.fenteno.ext.Attribute
import io.fenteno.ext.Fenteno
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Runnable that performs one of several small tasks, chosen by [type],
 * on [target] with [payload].
 */
class ContextMessageRunnable(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * This always builds type 1. changeInfo is accepted but ignored.
     */
    constructor(notifier: AudioEventNotifier?, format: TrackFormat?, changeInfo: FormatChangeInfo?) : this(1, notifier, format)

    /**
     * Arguments come in a different order than in the primary constructor: payload, then context,
     * then type.
     */
    constructor(payload: Any?, context: Context?, type: Int) : this(type, context, payload)

    private fun updateUserId() {
        val eventLogger = target as EventLogger
        val userId = payload as String?
        val metadata = eventLogger.controller.metadata
        // The id is sanitized with a limit of 1024 before it is compared, so the stored value is
        // always the sanitized form.
        val sanitized = AttributeSanitizer.sanitize(1024, userId)
        @Suppress("UNCHECKED_CAST")
        val reference = metadata.userId as AtomicMarkableReference<String?>
        // The compare and the set share one lock, so two concurrent updates with the same id store
        // it once. An unchanged id returns here without queuing the task.
        synchronized(reference) {
            val current = reference.getReference()
            if (sanitized == current) {
                return
            }
            // The mark is set to true with each new id. The task is queued after the lock is
            // released.
            reference.set(sanitized, true)
        }
        (metadata.workers as com.google.firebase.crashlytics.internal.concurrency.a).b.a(IndexedTask(metadata, 13))
    }

    private fun releaseAudioTrack() {
        val audioTrack = target as AudioTrack
        val condition = payload as ReleaseCondition
        // The finally block signals the condition and lowers the count even when flush or release
        // throws, so waiters are never left blocked.
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            condition.signal()
            synchronized(TrackPool.lock) {
                // The executor is shared until the count reaches zero. The last release shuts it
                // down and clears it.
                if (--TrackPool.count == 0) {
                    TrackPool.executor.shutdown()
                    TrackPool.executor = null
                }
            }
        }
    }

    /**
     * Each type casts target and payload to fixed types, so a mismatched pair throws
     * ClassCastException when the runnable runs.
     */
    override fun run() {
        when (type) {
            0 -> {
                val context = target as Context?
                if (context != null) {
                    // 0 is Toast.LENGTH_SHORT. A null context shows nothing.
                    Toast.makeText(context, payload as String?, 0).show()
                }
            }
            1 -> {
                val notifier = target as AudioEventNotifier
                val listener = notifier.listener as PlayerListener
                val format = payload as TrackFormat?
                val player = listener.player
                player.audioFormat = format
                val collector = player.eventCollector as EventCollector
                collector.sendEvent(collector.currentEventTime(), 1009, AnalyticsEvent(6))
            }
            2 -> {
                val manager = (target as ScanCallback).manager as ScanManager
                val returnImagePath = manager.returnImagePath
                val scanResult = payload as ScanResultWrapper
                val activity = manager.activity
                var imagePath: String? = null
                // The image is built only when the manager asks for a path.
                if (returnImagePath) {
                    val source = scanResult.source
                    val frame = source.image
                    val rect = Rect(0, 0, frame.width, frame.height)
                    val yuvImage = YuvImage(frame.data, source.imageFormat, frame.width, frame.height, null)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // The YUV frame is compressed to JPEG at quality 90 and decoded again, because
                    // YuvImage cannot produce a Bitmap directly.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream)
                    val byteArray = byteArrayOutputStream.toByteArray()
                    val options = BitmapFactory.Options()
                    // inSampleSize 2 halves each dimension. For example, a 1280x720 frame decodes
                    // to 640x360.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
                    val rotation = source.rotation
                    // The bitmap is copied only when the rotation is nonzero. A rotation of 90
                    // swaps width and height.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    try {
                        // On IOException imagePath stays null, and the image path extra is left
                        // out.
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val fileOutputStream = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.close()
                        imagePath = file.absolutePath
                    } catch (e: IOException) {
                        e.toString()
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                intent.putExtra("SCAN_RESULT", scanResult.result.text)
                val result = scanResult.result
                intent.putExtra("SCAN_RESULT_FORMAT", result.format.toString())
                val rawBytes = result.rawBytes
                // Null or empty raw bytes are left out of the result.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata: Map<*, *>? = result.metadata
                if (metadata != null) {
                    val extensionType = ResultMetadataType.UPC_EAN_EXTENSION
                    if (metadata.containsKey(extensionType)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[extensionType]!!.toString())
                    }
                    val number = metadata[ResultMetadataType.ORIENTATION] as Number?
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.toInt())
                    }
                    val errorCorrectionLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
                    }
                    val segments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<*>?
                    if (segments != null) {
                        // Segments get keys in iteration order starting at 0, such as
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        var segmentIndex = 0
                        for (segment in segments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment as ByteArray?)
                            segmentIndex++
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }
                // -1 is Activity.RESULT_OK. The result is set before finishScan.
                activity.setResult(-1, intent)
                manager.finishScan()
            }
            3 -> {
                val analytics = payload as Analytics
                // With no client or no device id, no attribute is set.
                val client = analytics.getCleverTapApi(target as Context?)
                if (client != null) {
                    val cleverTapId = client.cleverTapID
                    if (cleverTapId != null) {
                        Fenteno.setAttribute(Attribute.CLEVER_TAP_ID, cleverTapId)
                    }
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val values = target as HashMap<String, Any>
                val analytics = payload as Analytics
                // Only values that differ from the stored profile are pushed.
                val changes = HashMap<String, Any>()
                // A key with no stored value is always pushed. A key whose stored value is equal
                // is skipped.
                for ((key, value) in values) {
                    val current = analytics.getProperty(key)
                    if (current != null) {
                        if (current != value) {
                            changes.put(key, value)
                        }
                    } else {
                        changes.put(key, value)
                    }
                }
                // Nothing is pushed when every value matches or when there is no client.
                if (!changes.isEmpty()) {
                    val client = analytics.getCleverTapApi(com.bellezo.app.activities.application.App.instance)
                    if (client != null) {
                        client.pushProfile(changes)
                    }
                }
            }
            5 -> {
                val observer = target as InsightsObserver
                val commuteTotalCountClass = payload as CommuteTotalCountClass
                val fragInsightsMe = observer.fragment
                // The integer division drops the remainder. For example, 3599 becomes 59.
                val durationText = formatMinutesDuration(commuteTotalCountClass.totalDuration.toInt() / 60)
                fragInsightsMe.binding.txtTotalDuration.setText(durationText)
                val distance = AppUtils.convertDistance(commuteTotalCountClass.totalDistance)
                // Locale.US fixes a comma for grouping and a dot for decimals on every device.
                // DecimalFormat uses the last grouping interval, so 1234567.89 formats as
                // "1,234,567.9".
                val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                format.applyPattern("#,##,###.#")
                val formatted = format.format(distance)
                // The unit is chosen from the converted distance, which matches the converted
                // number shown.
                val distanceText = StringUtils.concat(formatted, " ", CommonUtilsKt.distanceUnit(AppUtils.convertDistance(commuteTotalCountClass.totalDistance)))
                fragInsightsMe.binding.txtTotalDistance.setText(distanceText)
            }
            6 -> {
                val observer = target as InsightsObserver
                val fragInsightsMe = observer.fragment
                @Suppress("UNCHECKED_CAST")
                val list = payload as List<TeenDriverModel>
                // A non-empty list replaces both lists. The first driver is selected only when no
                // driver is tagged yet, so an existing selection is kept.
                if (!list.isEmpty()) {
                    val drivers = fragInsightsMe.drivers
                    drivers.clear()
                    drivers.addAll(list)
                    val filteredDrivers = fragInsightsMe.filteredDrivers
                    filteredDrivers.clear()
                    filteredDrivers.addAll(list)
                    if (fragInsightsMe.binding.txtDriverName.getTag() == null) {
                        val teenDriverModel = list[0]
                        fragInsightsMe.binding.txtDriverName.setTag(teenDriverModel)
                        fragInsightsMe.binding.txtDriverName.setText(AppUtils.formatName(teenDriverModel.name))
                    }
                } else {
                    fragInsightsMe.binding.txtDriverName.setTag(null)
                    fragInsightsMe.binding.txtDriverName.setText("")
                }
                fragInsightsMe.loadInsights(fragInsightsMe.isInitialLoad)
            }
            7 -> {
                val callback = target as DriveScoreCallback
                val commuteTotalHoursNightHoursClass = payload as CommuteTotalHoursNightHoursClass
                val activity = callback.activity
                val total = AppUtils.formatHours(commuteTotalHoursNightHoursClass.totalDuration.toFloat())
                val night = AppUtils.formatHours(commuteTotalHoursNightHoursClass.totalNightDuration.toFloat())
                activity.txtHoursSummary.setText("Total " + total + ", Night " + night)
            }
            8 -> {
                val task = target as DriveHistoryTask
                val commuteAllStartEndDateClass = payload as CommuteAllStartEndDateClass?
                val dateLabels = task.dateLabels as Array<String>?
                val valueLabels = task.valueLabels as Array<String>?
                val driver = task.driver as TeenDriverModel?
                val callback = task.callback as DriveScoreCallback?
                val position = task.position
                val action = DriveHistoryAction(commuteAllStartEndDateClass, dateLabels, valueLabels, position, driver, callback)
                // The history work is handed to the background scheduler instead of running on the
                // current thread.
                AsyncTask2(action, 0).runOn(BackgroundSchedulers.background).execute()
            }
            9 -> {
                val observer = target as HoursObserver
                val commuteTotalHoursNightHoursClass = payload as CommuteTotalHoursNightHoursClass?
                val fragInsightsMe = observer.fragment as FragInsightsMe
                // A null result leaves every view unchanged.
                if (commuteTotalHoursNightHoursClass != null) {
                    val totalDuration = commuteTotalHoursNightHoursClass.totalDuration.toFloat()
                    val totalNightDuration = commuteTotalHoursNightHoursClass.totalNightDuration.toFloat()
                    val total = AppUtils.formatHours(totalDuration)
                    val night = AppUtils.formatHours(totalNightDuration)
                    val binding = fragInsightsMe.binding
                    val totalHours = binding.txtTotalHours
                    totalHours.setText(total)
                    val nightHours = binding.txtNightHours
                    nightHours.setText(night)
                    // The tags hold the raw durations, while the text shows the formatted hours.
                    totalHours.setTag(commuteTotalHoursNightHoursClass.totalDuration)
                    nightHours.setTag(commuteTotalHoursNightHoursClass.totalNightDuration)
                    // When no preference is stored, the required hours default to 50 total and 10
                    // night.
                    fragInsightsMe.binding.txtTotalRequiredHours.setText(PrefsHelper.getString("TOTAL_REQUIRED_HOURS", "50"))
                    fragInsightsMe.binding.txtNightRequiredHours.setText(PrefsHelper.getString("NIGHT_REQUIRED_HOURS", "10"))
                    val requiredTotal = PrefsHelper.getString("TOTAL_REQUIRED_HOURS", "50").toFloat()
                    // The formatted text is parsed back to a number, so formatHours must return
                    // plain digits or toFloat throws NumberFormatException.
                    val actualTotal = total.toFloat()
                    val progressTotal = binding.progressTotal
                    FragInsightsMe.updateProgress(requiredTotal, actualTotal, progressTotal)
                    val requiredNight = PrefsHelper.getString("NIGHT_REQUIRED_HOURS", "10").toFloat()
                    val actualNight = night.toFloat()
                    val progressNight = binding.progressNight
                    FragInsightsMe.updateProgress(requiredNight, actualNight, progressNight)
                    // isInitialLoad is cleared before the click, so the reload it triggers is not
                    // treated as the initial load.
                    if (observer.triggerClick) {
                        fragInsightsMe.isInitialLoad = false
                        binding.refreshButton.performClick()
                    }
                }
            }
            10 -> {
                val activity = target as ComponentActivity
                val dispatcher = payload as OnBackPressedDispatcher
                ComponentActivity.`_access$addObserverForBackInvoker`(activity, dispatcher)
            }
            11 -> {
                val doubleCheckProvider = target as DoubleCheckProvider
                val syncHolder = payload as SyncHolder?
                if (doubleCheckProvider.delegate !== DoubleCheckProvider.resolvedSentinel) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken and cleared, and the delegate is set, inside one lock, but
                // the handler is called after the lock is released. A caller that takes the lock
                // later finds the delegate already set.
                val providerHandler = synchronized(doubleCheckProvider) {
                    val pending = doubleCheckProvider.factory
                    doubleCheckProvider.factory = null
                    doubleCheckProvider.delegate = syncHolder
                    pending
                }
                providerHandler.onEvent(syncHolder)
            }
            12 -> {
                val wrappedRandomAccessList = target as WrappedRandomAccessList
                val syncHolder = payload as SyncHolder?
                synchronized(wrappedRandomAccessList) {
                    // Until values exists, providers are queued. After that, each one is resolved
                    // at once and its value is added.
                    if (wrappedRandomAccessList.values == null) {
                        wrappedRandomAccessList.pendingProviders.add(syncHolder)
                    } else {
                        wrappedRandomAccessList.values.add(syncHolder!!.get())
                    }
                }
            }
            13 -> {
                val handler = target as ConfigUpdateHandler
                val configValueContainer = payload as ConfigValueContainer
                val tracker = handler.tracker
                val analytics = (tracker.analyticsProvider as SyncHolder).get() as AnalyticsLogger?
                if (analytics != null) {
                    val metadata = configValueContainer.personalizationMetadata
                    // Logging needs at least one personalization field and at least one config
                    // field. Otherwise nothing is logged.
                    if (metadata.fields.size >= 1) {
                        val configs = configValueContainer.configs
                        if (configs.fields.size >= 1) {
                            val choice = metadata.optObject("androidVersionUpdateInfo")
                            if (choice != null) {
                                val choiceId = choice.optString("choiceId", "")
                                if (!choiceId.isEmpty()) {
                                    // Each choice id is logged only once.
                                    @Suppress("UNCHECKED_CAST")
                                    val loggedChoices = tracker.loggedChoices as MutableMap<Any?, Any?>
                                    // The check and the record happen under one lock, so a given
                                    // choice id is logged once even when updates race. A repeat
                                    // returns before any event is built.
                                    synchronized(loggedChoices) {
                                        if (choiceId == loggedChoices["androidVersionUpdateInfo"]) {
                                            return
                                        }
                                        loggedChoices["androidVersionUpdateInfo"] = choiceId
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", "androidVersionUpdateInfo")
                                    bundle.putString("arm_value", configs.optString("androidVersionUpdateInfo", ""))
                                    bundle.putString("personalization_id", choice.optString("personalizationId", ""))
                                    var armIndex = -1
                                    try {
                                        armIndex = choice.getInt("armIndex")
                                    } catch (e: Exception) {
                                        // A missing arm index is reported as -1.
                                    }
                                    bundle.putInt("arm_index", armIndex)
                                    bundle.putString("group", choice.optString("group", ""))
                                    val logger = analytics as AnalyticsLoggerImpl
                                    // Two events are logged in order: the assignment first, then
                                    // the _fpc event carrying the same choice id.
                                    logger.logEvent("fp", "personalization_assignment", bundle)
                                    val fpcBundle = Bundle()
                                    fpcBundle.putString("_fpid", choiceId)
                                    logger.logEvent("fp", "_fpc", fpcBundle)
                                }
                            }
                        }
                    }
                }
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = target as List<ChangeListener>
                val notifier = payload as StateNotifier
                // currentState is read again for each listener, in list order.
                for (listener in listeners) {
                    listener.onChanged(notifier.currentState)
                }
            }
            15 -> {
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                val innerFuture = payload as WorkFuture
                // Both branches run under lock f. When i is set, the outer future gets a
                // RetryResult. Otherwise it follows the inner future.
                synchronized(constraintTrackingWorker.f) {
                    if (constraintTrackingWorker.i) {
                        val future = constraintTrackingWorker.future
                        future.i(RetryResult())
                    } else {
                        constraintTrackingWorker.future.k(innerFuture)
                    }
                }
            }
            16 -> (target as VehicleCrashDiagnosticListener).onNewDiagnostic(payload as VehicleCrashDiagnostic?)
            17 -> (target as VehicleCrashListener).onVehicleCrash(payload as VehicleCrashEvent?)
            18 -> (target as com.google.firebase.crashlytics.internal.common.a).c(payload as String?, false)
            19 -> updateUserId()
            20 -> {
                val customImageView = payload as CustomImageView
                val context = target as Context?
                if (customImageView.isHolding) {
                    AppUtils.triggerFeedback(context)
                    val listener = customImageView.holdListener
                    if (listener != null) {
                        val sosButtonHolder = listener.binding as SosButtonHolder
                        (sosButtonHolder.txtInstruction as TextView).setText("Hold to delay, release to send SOS.\n")
                        (sosButtonHolder.txtInstruction as TextView).setTextAppearance(R.style.CustomTextAppearance18)
                        (sosButtonHolder.txtSubtitle as TextView).setVisibility(8)
                        (sosButtonHolder.imgIcon as ImageView).setVisibility(8)
                        (sosButtonHolder.imgSos as CustomImageView).setImageResource(R.drawable.ic_sos_red_bg)
                        (sosButtonHolder.layoutControls as LinearLayout).setVisibility(8)
                        // The follow-up is posted to the main looper 100 ms later, whatever thread
                        // this runs on.
                        val mainLooper = Looper.getMainLooper()
                        val handler = Handler(mainLooper)
                        val actSosButton = listener.activity as ActSosButton?
                        handler.postDelayed(SosButtonRunnable(actSosButton, 2), 100L)
                    }
                }
            }
            21 -> {
                val threadPolicyHolder = target as ThreadPolicyHolder
                // Priority and policy are applied to the current thread before the wrapped
                // runnable, so it runs under them. A null policy leaves the thread's existing
                // policy as it is.
                android.os.Process.setThreadPriority(threadPolicyHolder.priority)
                val threadPolicy = threadPolicyHolder.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (payload as Runnable).run()
            }
            22 -> {
                val args = arrayOfNulls<Any>(1)
                val watcher = target as com.google.android.material.datepicker.g
                val textInputLayout = watcher.a
                val context = textInputLayout.getContext()
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces become non-breaking spaces, so the expected format is not wrapped across
                // lines.
                val useFormat = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), (payload as String).replace(' ', '\u00a0'))
                val example = context.getString(R.string.mtrl_picker_invalid_format_example)
                val timeInMillis = CalendarHelper.today().getTimeInMillis()
                val date = Date(timeInMillis)
                // The example shown is today's date in the watcher's own format.
                args[0] = watcher.c.format(date).replace(' ', '\u00a0')
                textInputLayout.setError(invalidFormat + "\n" + useFormat + "\n" + String.format(example, *args))
                watcher.a()
            }
            23 -> {
                val message = "Upload " + (if ((payload as EventUploadResult).b()) " succeeded" else " failed")
                // 1 is Toast.LENGTH_LONG.
                Toast.makeText(target as Context?, message, 1).show()
            }
            24 -> {
                val message = "Upload " + (if ((payload as LogUploadResult).b()) " succeeded" else " failed")
                Toast.makeText(target as Context?, message, 1).show()
            }
            25 -> releaseAudioTrack()
            26 -> {
                val chunkHolder = target as ChunkHolder
                val manager = chunkHolder.manager
                // A session is created only when manager.p is nonzero and the holder has not been
                // released. In that case looper t must be non-null.
                if (manager.p != 0 && !chunkHolder.isReleased) {
                    val looper = manager.t!!
                    val format = payload as TrackFormat?
                    chunkHolder.session = manager.e(looper, chunkHolder.eventDispatcher, format, false)
                    manager.n.add(chunkHolder)
                }
            }
            27 -> {
                val controllerHolder = target as ControllerHolder
                // pending is cleared before the load starts.
                controllerHolder.pending = false
                controllerHolder.loadUri(payload as Uri?)
            }
            28 -> {
                val transitionHolder = target as TransitionHolder
                val operation = payload as androidx.fragment.app.b0
                transitionHolder.a()
                if (androidx.fragment.app.u.I(2)) {
                    Objects.toString(operation)
                }
            }
            else -> {
                // This is the default branch for any type outside 0 to 28. Only Exception is
                // caught and stored on the completion; an Error from call() propagates.
                val callable = target as Callable<*>
                val completionHolder = (payload as ResultHolder).completion as CompletionHolder
                try {
                    completionHolder.setResult(callable.call())
                } catch (e: Exception) {
                    completionHolder.setException(e)
                }
            }
        }
    }
}
