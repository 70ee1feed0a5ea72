/*
 * Runs when activities may have left the foreground and moves the process lifecycle to paused,
 * then stopped, based on the tracker's counters. With no resumed activity it records and sends
 * ON_PAUSE. With no started activity, and only after a pause has been sent, it sends ON_STOP and
 * records that. The index is never read. The counters and flags belong to the tracker, so the task
 * acts on their values at the moment it runs.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.adapters.AdapterOtoTell
import com.airbnb.lottie.LottieAnimationView
import com.bellezo.app.eventbus.messages.AppsFlyScreen
import com.bellezo.app.fragments.insights.FragInsightsFamily
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.helper.Constant.AppsFlyScreenTypes
import com.bellezo.app.helper.chart.ReportChart
import com.bellezo.app.helper.googledrive.GoogleDriveHelper
import com.dortelor.sdk.payload.submission.PayloadSubmitter
import io.fenteno.ext.Fenteno
import io.fenteno.views.presentation.children.ImageView
import io.fenteno.views.presentation.children.LottieView
import io.fenteno.views.presentation.containers.HStackView
import io.fenteno.views.presentation.containers.ScrollContainerView
import java.io.InputStream
import velretor.com.blellibrary.clever.CleverTapConstant.PermissionModule.PermissionEvents

/**
 * androidx lifecycle ProcessLifecycleOwner pause/stop dispatch (library internal; the library's own copy runs inside its jar). Moved out of RefreshBuddyListTask kind 24.
 */
class ProcessLifecycleDispatchTask(
    private val context: Any,
    private val index: Int,
) : Runnable {

    override fun run() {
        (context as ProcessLifecycleTracker).let { tracker ->
            val registry = tracker.registry
            if (tracker.resumedCount == 0) {
                // The flag is set before the event goes out, so the stop check below sees it in
                // the same run.
                tracker.pauseSent = true
                registry.handleEvent(Lifecycle.Event.ON_PAUSE)
            }
            // Requiring pauseSent keeps ON_STOP from going out before ON_PAUSE. For example, with
            // resumedCount 1, startedCount 0 and no earlier pause, nothing is sent; with both
            // counts 0, ON_PAUSE and then ON_STOP go out in one run.
            if (tracker.startedCount == 0 && tracker.pauseSent) {
                registry.handleEvent(Lifecycle.Event.ON_STOP)
                // stopSent is set only after ON_STOP has been delivered, unlike pauseSent, which
                // is set before its event.
                tracker.stopSent = true
            }
        }
    }
}
