/*
 * Decides whether a request goes out now or later, then starts it on the executor. If
 * canMakeRequest is false, run does nothing. If the stored backoff end time is still ahead,
 * retryLater is called instead. Otherwise two tasks taken from installations are awaited together.
 * RemoteConfigTaskContinuation then runs on the executor, and LocationSelectedCallback kind 2
 * receives the resulting task once it has finished.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.location.LocationManager
import android.os.Handler
import android.os.Messenger
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.GridLayoutManager
import androidx.leanback.widget.VerticalGridView
import androidx.leanback.widget.picker.DatePicker
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.activities.otomesssage.AudioMessageBottomSheet
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import java.lang.ref.ReferenceQueue
import java.util.Date
import java.util.concurrent.ScheduledExecutorService
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.proxy.BleProxy.TripType

/**
 * Firebase installations id/token fetch step (library internal), moved out of CancelableTask kind 9.
 */
class RemoteConfigFetchTask(@JvmField val target: Any) : Runnable {

    override fun run() {
        // target must be a StoppableTask, or the cast throws.
        val stoppableTask = target as StoppableTask
        if (stoppableTask.canMakeRequest()) {
            val backoffMetadata = stoppableTask.metadataStore.backoffMetadata()
            val now = Date(System.currentTimeMillis())
            // While the backoff end time is still ahead, the request is rescheduled rather
            // than sent.
            if (now.before(backoffMetadata.backoffEndTime)) {
                stoppableTask.retryLater()
            } else {
                // The cast throws if installations holds any other type.
                val installations = stoppableTask.installations as com.google.firebase.installations.a
                val getId: Task<*> = installations.d()
                val getToken: Task<*> = installations.c()
                // whenAllComplete finishes once both tasks finish, whether they succeed or
                // fail, so RemoteConfigTaskContinuation runs even when one of them failed.
                val allTask =
                    Tasks.whenAllComplete(getId, getToken)
                // The continuation receives both original tasks, so it can inspect each task's own
                // outcome rather than only the combined one.
                val e10 = RemoteConfigTaskContinuation(
                    stoppableTask, getId,
                    getToken, 11
                )
                // The same executor runs both continuations.
                val scheduledExecutorService: ScheduledExecutorService =
                    stoppableTask.executor
                val allgatheredTasks = allTask.continueWithTask(scheduledExecutorService, e10)
                // The final callback runs on the same executor after the send chain
                // completes, on success or failure.
                Tasks.whenAllComplete(allgatheredTasks)
                    .continueWith(
                        scheduledExecutorService,
                        LocationSelectedCallback(
                            2,
                            stoppableTask, allgatheredTasks
                        )
                    )
            }
        }
    }
}
