/*
 * Counts a recording up in one-second steps on the AudioMessageBottomSheet held in target. Each
 * run adds one to the sheet's elapsedMillis, writes the new count to both duration text views and
 * posts itself again on the sheet's handler after 1000 ms. When the count has reached its limit,
 * run stops reposting and changes the sheet's recording state instead, so the chain ends on its
 * own.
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
 * Audio message sheet's one-second recording timer (the sheet times itself with a CountDownTimer).
 * Nothing in the app constructs this kind. Moved out of CancelableTask kind 4.
 */
class AudioRecordTimerTask(@JvmField val target: Any, @JvmField val id: Int) : Runnable {

    override fun run() {
        // target must be an AudioMessageBottomSheet; anything else makes this cast throw on the
        // first run.
        val audioMessageBottomSheet = target as AudioMessageBottomSheet
        // The value counts one-second ticks, since each run adds 1 and then waits 1000 ms before
        // the next.
        val elapsedMillis = audioMessageBottomSheet.elapsedMillis
        // Same 30-tick limit as the recording timer, but this task posts itself, and at 30
        // the sheet is switched to STOPPED instead of reposting.
        if (elapsedMillis < 30) {
            audioMessageBottomSheet.elapsedMillis = elapsedMillis + 1
            // Both views receive the same value, so the duration text and the record duration text
            // stay in step.
            AppUtils.setDurationText(
                audioMessageBottomSheet.binding?.durationText,
                audioMessageBottomSheet.elapsedMillis
            )
            AppUtils.setDurationText(
                audioMessageBottomSheet.binding?.recordDurationText,
                audioMessageBottomSheet.elapsedMillis
            )
            // Reposting this same instance means a single removeCallbacks(this) on the sheet's
            // handler can cancel the chain at any step.
            audioMessageBottomSheet.handler.postDelayed(this, 1000)
        } else {
            audioMessageBottomSheet.setRecordingState(AudioMessageBottomSheet.RecordingState.STOPPED)
        }
    }
}
