/*
 * Runs one frame of list auto-scrolling for the ListViewAutoScroller in target, then reposts
 * itself on the target view's animation timeline until scrolling stops. A start request, flagged
 * by mAnimating, resets the scroll timing. Each later frame cancels any touch still in progress,
 * computes a pixel delta from the time since the last frame and scrolls the list by it. The loop
 * ends when mScrolling is false, when the stop time plus deceleration has passed, or when the list
 * cannot scroll further, because no repost happens in those cases.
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
 * List auto-scroll animation step of ListViewAutoScroller (library internal), moved out of CancelableTask kind 5.
 */
class ListAutoScrollTask(@JvmField val target: Any) : Runnable {


    override fun run() {
        val sListViewAutoScroller = target as ListViewAutoScroller
        if (sListViewAutoScroller.mScrolling) {
            val targetView = sListViewAutoScroller.mTarget
            val scrollState =
                sListViewAutoScroller.mScrollState
            if (sListViewAutoScroller.mAnimating) {
                // We got an animation request to start
                sListViewAutoScroller.mAnimating = false
                scrollState.startTime =
                    AnimationUtils.currentAnimationTimeMillis()
                scrollState.stopTime = -1
                scrollState.lastTime = scrollState.startTime
                scrollState.velocity = 0.5f
            }
            // && binds tighter than ||, so this reads as (stop time set and already past stopTime
            // plus deceleration) or no room left to scroll. Clearing mScrolling and not reposting
            // ends the loop.
            if (scrollState.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollState.stopTime + scrollState.deceleration || !sListViewAutoScroller.canScrollFurther()) {
                sListViewAutoScroller.mScrolling = false
            } else {
                if (sListViewAutoScroller.mDown) {
                    // mDown is cleared first, so the target view gets a single ACTION_CANCEL at
                    // (0, 0) for the gesture that was down.
                    sListViewAutoScroller.mDown = false
                    // To send some motion events to cancel
                    val now = SystemClock.uptimeMillis()
                    val e = MotionEvent.obtain(
                        now, now,
                        MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                    )
                    targetView.onTouchEvent(e)
                    // The event came from the shared pool through obtain, so it goes back to the
                    // pool once the view has handled it.
                    e.recycle()
                }
                if (scrollState.lastTime == 0L) {
                    // lastTime is 0 only if no start request has stamped it, and no frame delta
                    // can be measured from 0.
                    throw RuntimeException("Cannot compute scroll delta before calling start()")
                }
                val time = AnimationUtils.currentAnimationTimeMillis()
                val normalizedTime = scrollState.interpolate(time)
                val deltaTime = time - scrollState.lastTime
                scrollState.lastTime = time
                // The factor 4n - 4n² is 0 at n = 0 and n = 1 and peaks at 1 when n = 0.5. For
                // example, 16 ms since the last frame with n = 0.5 and scale 2 gives dy = 32.
                // toInt then truncates toward zero.
                val dy = deltaTime * (normalizedTime * 4f + -4f * normalizedTime * normalizedTime) *
                        scrollState.scale
                sListViewAutoScroller.mList.scrollListBy(dy.toInt())
                // Running again on the next animation frame keeps the scroll going, and the
                // reposted task checks mScrolling again first.
                targetView.postOnAnimation(this)
            }
        }
    }
}
