/*
 * Runs one of several unrelated small jobs picked by an integer code: showing toasts, copying or
 * pushing analytics profile data, filling insights views with commute totals, passing crash
 * diagnostics and crash events on to their listeners, and switching an SOS button into its hold
 * state. Each branch casts target and payload to the types it expects, so the caller must pair
 * them with the matching code, or the cast throws ClassCastException. Branches that touch views
 * must run on the thread that owns those views.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.View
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
import com.bellezo.app.helper.getDistanceUnitForFloat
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
     * Reorders arguments into the primary constructor, and the context becomes target; for example
     * ContextMessageRunnable("Saved", ctx, 0) shows a short "Saved" toast on ctx.
     */
    constructor(payload: Any?, context: Context?, type: Int) : this(type, context, payload)

    override fun run() {
        // Any code with no branch below, such as 1 or 2, does nothing.
        when (type) {
            0 -> {
                // The nullable cast lets a null target through instead of throwing.
                val context = target as Context?
                if (context != null) {
                    // A null context shows nothing.
                    Toast.makeText(context, payload as String?, Toast.LENGTH_SHORT).show()
                }
            }
            // Target is a Context and payload the tracker; the client ID is copied into the
            // attribute store only when both the client and its ID are non-null.
            3 -> {
                val analytics = payload as Analytics
                val client = analytics.getCleverTapApi(target as Context?)
                if (client != null) {
                    val cleverTapId = client.cleverTapID
                    if (cleverTapId != null) {
                        Fenteno.setAttribute(Attribute.CLEVER_TAP_ID, cleverTapId)
                    }
                }
            }
            4 -> {
                // Only the HashMap class is checked at run time; key and value types are not.
                @Suppress("UNCHECKED_CAST")
                val values = target as HashMap<String, Any>
                val analytics = payload as Analytics
                // Only values that differ from the stored profile are pushed.
                val changes = HashMap<String, Any>()
                // Example: stored profile {name=A}, input {name=A, age=30}, no stored age: changes
                // becomes {age=30}. Comparison uses equals, so Int 30 against a stored Long 30
                // counts as a change.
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
                if (!changes.isEmpty()) {
                    // Target holds the map here, so the client is fetched with the application
                    // instance instead.
                    val client = analytics.getCleverTapApi(com.bellezo.app.activities.application.App.instance)
                    if (client != null) {
                        client.pushProfile(changes)
                    }
                }
            }
            5 -> {
                val observer = target as LicensingLogsActionHandler
                val commuteTotalCountClass = payload as CommuteTotalCountClass
                val fragInsightsMe = observer.insightsFragment
                // Integer division drops the remainder: a totalDuration of 3599 is passed on as
                // 59.
                val durationText = formatMinutesDuration(commuteTotalCountClass.totalDuration.toInt() / 60)
                fragInsightsMe.binding.txtTotalDuration.setText(durationText)
                val distance = AppUtils.getDistanceInUnits(commuteTotalCountClass.totalDistance)
                // Locale.US fixes the comma grouping and dot decimal whatever the device locale
                // is; DecimalFormat groups by the last interval, so this pattern groups by threes
                // with at most one fraction digit, for example 12345.67 becomes 12,345.7.
                val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
                format.applyPattern("#,##,###.#")
                val formatted = format.format(distance)
                // The unit helper gets the converted distance, not the raw total, so the unit
                // matches the number shown.
                val distanceText = StringUtils.concat(formatted, " ", getDistanceUnitForFloat(AppUtils.getDistanceInUnits(commuteTotalCountClass.totalDistance)))
                fragInsightsMe.binding.txtTotalDistance.setText(distanceText)
            }
            7 -> {
                val callback = target as ClickHandler
                val commuteTotalHoursNightHoursClass = payload as CommuteTotalHoursNightHoursClass
                val activity = callback.activity
                val total = AppUtils.formatHours(commuteTotalHoursNightHoursClass.totalDuration.toFloat())
                val night = AppUtils.formatHours(commuteTotalHoursNightHoursClass.totalNightDuration.toFloat())
                // Produces text such as "Total 12, Night 3", with the values as formatHours
                // returns them.
                activity.hoursLoggedText.setText("Total " + total + ", Night " + night)
            }
            9 -> {
                val observer = target as DialogConfirmListener
                // A null payload leaves every view untouched.
                val commuteTotalHoursNightHoursClass = payload as CommuteTotalHoursNightHoursClass?
                val fragInsightsMe = observer.context as FragInsightsMe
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
                    // The tags keep the raw durations next to the formatted text.
                    totalHours.setTag(commuteTotalHoursNightHoursClass.totalDuration)
                    nightHours.setTag(commuteTotalHoursNightHoursClass.totalNightDuration)
                    fragInsightsMe.binding.txtTotalRequiredHours.setText(PrefsHelper.getString("TOTAL_REQUIRED_HOURS", "50"))
                    fragInsightsMe.binding.txtNightRequiredHours.setText(PrefsHelper.getString("NIGHT_REQUIRED_HOURS", "10"))
                    // The required hours fall back to 50 and 10 when nothing is stored. toFloat
                    // throws NumberFormatException on non-numeric text, so both the stored values
                    // and the formatHours output must parse as numbers.
                    val requiredTotal = PrefsHelper.getString("TOTAL_REQUIRED_HOURS", "50").toFloat()
                    val actualTotal = total.toFloat()
                    val progressTotal = binding.progressTotal
                    FragInsightsMe.updateProgress(requiredTotal, actualTotal, progressTotal)
                    val requiredNight = PrefsHelper.getString("NIGHT_REQUIRED_HOURS", "10").toFloat()
                    val actualNight = night.toFloat()
                    val progressNight = binding.progressNight
                    FragInsightsMe.updateProgress(requiredNight, actualNight, progressNight)
                    // When proxyRetention is set, the fragment is marked as no longer on its
                    // initial load, and then a refresh is started by clicking the refresh button
                    // from code.
                    if (observer.proxyRetention) {
                        fragInsightsMe.isInitialLoad = false
                        binding.refreshButton.performClick()
                    }
                }
            }
            // Passes the SDK callbacks on unchanged, and the payload may be null.
            16 -> (target as VehicleCrashDiagnosticListener).onNewDiagnostic(payload as VehicleCrashDiagnostic?)
            17 -> (target as VehicleCrashListener).onVehicleCrash(payload as VehicleCrashEvent?)
            20 -> {
                val customImageView = payload as CustomImageView
                val context = target as Context?
                if (customImageView.longPressed) {
                    AppUtils.triggerFeedback(context)
                    val listener = customImageView.getSosButtonHolder()
                    if (listener != null) {
                        // The !! requires the holder to have an SOS button, or
                        // NullPointerException is thrown.
                        val sosButtonHolder = listener.sosButton!!.binding as ActSosButtonBinding
                        sosButtonHolder.txtInstruction.setText("Hold to delay, release to send SOS.\n")
                        sosButtonHolder.txtInstruction.setTextAppearance(R.style.CustomTextAppearance18)
                        sosButtonHolder.txtSubtitle.setVisibility(View.GONE)
                        sosButtonHolder.imgIcon.setVisibility(View.GONE)
                        sosButtonHolder.imgSosButton.setImageResource(R.drawable.ic_sos_red_bg)
                        sosButtonHolder.layoutControls.setVisibility(View.GONE)
                        // After switching the screen to hold mode, SosButtonRunnable with code 2
                        // is posted to the main looper to run 100 ms later.
                        val mainLooper = Looper.getMainLooper()
                        val handler = Handler(mainLooper)
                        val actSosButton = listener.sosButton as ActSosButton
                        handler.postDelayed(SosButtonRunnable(actSosButton, 2), 100L)
                    }
                }
            }
            23 -> {
                // Event upload results and log upload results (next branch) each show a long toast
                // saying whether the upload succeeded or failed.
                val message = "Upload " + (if ((payload as EventUploadResult).isSuccess()) " succeeded" else " failed")
                Toast.makeText(target as Context?, message, Toast.LENGTH_LONG).show()
            }
            24 -> {
                val message = "Upload " + (if ((payload as LogUploadResult).isSuccess()) " succeeded" else " failed")
                Toast.makeText(target as Context?, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
