/*
 * Runs a step chosen by type, and only type 28 does anything. It calls a() on the target, taken as
 * a TransitionHolder, and then turns the payload into a string when androidx.fragment.app.u.I(2)
 * returns true. Any other type leaves run with no effect.
 */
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
 * androidx.fragment's transition-end operation completion, kind 28 of ContextMessageRunnable,
 * moved out here; the library's own copy runs inside the fragment jar.
 */
class FragmentTransitionEndTask(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    override fun run() {
        when (type) {
            // The constructor accepts any Int, so a task built with another number runs without
            // error and changes nothing.
            28 -> {
                val transitionHolder = target as TransitionHolder
                // The payload is cast before a() runs even though it is used only afterwards, so a
                // null or mistyped payload stops the task before the holder is touched.
                val operation = payload as androidx.fragment.app.b0
                // a() runs once per call to run; an exception it throws leaves the string step
                // below undone.
                transitionHolder.a()
                // The argument 2 is passed as is; the payload is turned into a string only when
                // this call returns true.
                if (androidx.fragment.app.u.I(2)) {
                    Objects.toString(operation)
                }
            }
        }
    }
}
