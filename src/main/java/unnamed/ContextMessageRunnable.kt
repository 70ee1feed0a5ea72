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
            27 -> {
                val controllerHolder = target as ControllerHolder
                // pending is cleared before the load starts.
                controllerHolder.pending = false
                controllerHolder.loadUri(payload as Uri?)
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
