/*
 * Toggles a map marker holder between its cluster-group, car-group and pin views for a given
 * OtoZenMarker transition, then has the holder recompute positions. The runnable carries a kind
 * and two untyped values. Kind 21 reads value1 as the SwitchHolder and value2 as the transition,
 * and every other kind does nothing. All three visibility writes happen before updatePositions, so
 * positioning runs against the final state rather than a mix of old and new views.
 */
package unnamed

import android.app.job.JobParameters
import android.location.Location
import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.RemoteMessage
import com.bellezo.app.R
import com.bellezo.app.eventbus.messages.UpdateBuddyProfilePic
import com.bellezo.app.fragments.insights.FragStreakHelper
import com.bellezo.app.framework.ratingInfo.feature.FeatureExplorerListModel
import com.bellezo.app.helper.OtoZenMarker
import com.bellezo.app.helper.pushnotification.MyFirebaseMessagingService
import com.dortelor.sdk.pendingoperation.OnCompleteListener
import com.dortelor.sdk.pendingoperation.OnFailureListener
import com.dortelor.sdk.pendingoperation.OnSuccessListener
import com.dortelor.sdk.pendingoperation.PendingOperation
import io.fenteno.views.presentation.containers.HStackView
import io.fenteno.views.presentation.models.Stack
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.math.abs
import velretor.com.blellibrary.ble.core.location.LocationEnum
import velretor.com.blellibrary.logger.database.dao.LoggerDatabase
import velretor.com.blellibrary.logger.database.model.AlexaLog
import velretor.com.blellibrary.logger.database.model.AppCrashLog
import velretor.com.blellibrary.logger.database.model.AppULComsLog
import velretor.com.blellibrary.logger.database.model.EventsLog
import velretor.com.blellibrary.logger.database.model.GoogleActivityLog
import velretor.com.blellibrary.logger.database.model.LocationLog
import velretor.com.blellibrary.logger.database.model.NoonLightLog
import velretor.com.blellibrary.logger.database.model.PermissionLog
import velretor.com.blellibrary.logger.database.model.SentienceLog
import velretor.com.blellibrary.logger.database.model.SosLog
import velretor.com.blellibrary.logger.database.model.TripLog
import velretor.com.blellibrary.proxy.BleProxy

/** Shows one of a switch holder's views and refreshes it (kind 21 of UiRunnable; the marker's DispatchRunnable3 kind 21 runs it). */
class SwitchHolderRefreshTask(
    @JvmField val sourceClassType: Int,
    @JvmField val value1: Any?,
    @JvmField val value2: Any?
) : Runnable {
    override fun run() {
        when (sourceClassType) {
            21 -> {
                // A null or wrongly typed value1 or value2 makes these casts throw before any view
                // has been changed.
                val switchHolder = value1 as SwitchHolder
                val transition = value2 as OtoZenMarker.TRANSITION
                // Exactly one of the three views is VISIBLE at a time. INVISIBLE keeps the layout
                // size unchanged. Any transition other than the two groupings shows the default
                // view.
                if (transition  == OtoZenMarker.TRANSITION.CLUSTER_GROUPING) {
                    // Each branch writes all three views, so the result does not depend on which
                    // view was visible before.
                    switchHolder.groupView.visibility =
                        View.VISIBLE
                    switchHolder.carGroupView.visibility =
                        View.INVISIBLE
                    switchHolder.pinView.visibility =
                        View.INVISIBLE
                } else if (transition  == OtoZenMarker.TRANSITION.CAR_GROUPING) {
                    // Car grouping: the car-group view is shown and both others are hidden,
                    // including a pin that may have been showing.
                    switchHolder.carGroupView.visibility =
                        View.VISIBLE
                    switchHolder.groupView.visibility =
                        View.INVISIBLE
                    switchHolder.pinView.visibility =
                        View.INVISIBLE
                } else {
                    // For example, a transition that is neither grouping leaves only the pin view
                    // visible, even if an earlier run showed a grouping view.
                    switchHolder.groupView.visibility =
                        View.INVISIBLE
                    switchHolder.carGroupView.visibility =
                        View.INVISIBLE
                    switchHolder.pinView.visibility =
                        View.VISIBLE
                }
                // Called last and directly on this run, unlike SwitchHolderPositionRunnable, which
                // makes the same call from a runnable posted to a view.
                switchHolder.updatePositions()
            }
        }
    }
}
