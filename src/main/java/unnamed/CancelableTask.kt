/*
 * Runs one of several UI or tracking actions, picked by id, against a target object that each
 * branch casts to the type it expects, so a target of the wrong type for its id fails with a
 * ClassCastException. All mutable state lives on the targets; this runnable keeps only its two
 * constructor fields. Some branches repost a runnable through the target's Handler, which turns a
 * single run into a timed loop (the recording timer in branch 1, the carousel auto-scroll in
 * branch 16) or a debounced refresh (branch 8).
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
import com.google.android.gms.maps.CameraUpdateFactory

class CancelableTask(@JvmField val target: Any, @JvmField val id: Int) : Runnable {

    override fun run() {
        // Every id without a branch of its own falls to the else branch and is treated as a
        // meeting-queue trigger.
        when (id) {
            0 -> {
                val actDriveScore = target as ActMyDriveScore
                actDriveScore.driveTypeLayout.performClick()
            }
            1 -> {
                val actOtoMessage = target as ActOtoMessage
                val state = actOtoMessage.audioFocusState
                val timerRunnable = actOtoMessage.timerRunnable
                val handler1 = actOtoMessage.handler
                // audioFocusState counts one-second ticks: from 29 it becomes 30, the text shows
                // 30 and one more tick is posted; on that tick 30 is not below 30, so recording
                // stops, capping it at about 30 ticks.
                if (state < 30) {
                    actOtoMessage.audioFocusState = state + 1
                    AppUtils.setDurationText(actOtoMessage.recordTimeText, actOtoMessage.audioFocusState.toLong())
                    // Reposting timerRunnable one second later schedules the next tick.
                    handler1.postDelayed(timerRunnable, 1000)
                } else {
                    actOtoMessage.audioManager?.abandonAudioFocus(actOtoMessage)
                    // Stop blinking animation
                    if (actOtoMessage.blinkAnimator != null) {
                        actOtoMessage.blinkAnimator!!.removeAllListeners()
                        actOtoMessage.blinkAnimator!!.end()
                        actOtoMessage.blinkAnimator!!.cancel()
                    }
                    // Pending ticks are cleared before the recorder is released, so the counter
                    // stops advancing.
                    handler1.removeCallbacks(timerRunnable)

                    // Stop recording logic
                    try {
                        if (actOtoMessage.recorder != null) {
                            actOtoMessage.recorder!!.stop()
                            actOtoMessage.recorder!!.reset()
                            actOtoMessage.recorder!!.release()
                            actOtoMessage.recorder = null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            2 -> {
                val actTripDetail = target as ActTripDetail
                // Tracking fires only for a buddy entry (isBuddy "1", compared case-insensitively)
                // while the pager shows its first page.
                if (actTripDetail.buddyData != null && actTripDetail.buddyData!!.isBuddy.equals(
                        "1",
                        ignoreCase = true
                    )
                ) {
                    if (actTripDetail.viewPager.currentItem == 0) {
                        val data = HashMap<String?, String?>()
                        var event = BuddyEvents.CURRENT_TRIP_TAPPED
                        // busyMode "0" switches to the live-trip event and adds the trip id;
                        // otherwise only buddy_identity is sent.
                        if (actTripDetail.buddyData!!.busyMode == "0") {
                            event = BuddyEvents.CURRENT_LIVE_TRIP_TAPPED
                            data["trip_id"] = actTripDetail.buddyData!!.UUID
                        }
                        if (actTripDetail.isSelf) {
                            // A self view reports buddy_identity "0" instead of the buddy's id.
                            data["buddy_identity"] = "0"
                        } else {
                            data["buddy_identity"] = actTripDetail.buddyData!!.userBuddyId
                        }
                        // Lazily creates the shared tracker
                        val tracker = synchronized(CleverTapTracker::class.java) {
                            if (CleverTapTracker.instance == null) {
                                CleverTapTracker.instance = CleverTapTracker()
                            }
                            CleverTapTracker.instance
                        }
                        tracker!!.trackEvent(CleverTapModule.BUDDIES, data, event)
                    }
                }
            }
            8 -> {
                val dashboard = (target as LayoutBinding).activity as ActDashboard?
                if (dashboard != null) {
                    val handler: Handler = dashboard.mainHandler
                    val deferredTask = dashboard.deferredRefreshTask

                    // Remove any existing pending task to avoid duplicates
                    handler.removeCallbacks(deferredTask)
                    // With the remove just before, repeated runs within 100 ms collapse into a
                    // single run of deferredRefreshTask, timed from the last call.
                    handler.postDelayed(deferredTask, 100)
                }
            }
            13 -> {
                val etaDialog = target as EtaNearbyDialog
                val width = etaDialog.mapView.width
                val height = etaDialog.mapView.height
                // newLatLngBounds with padding needs the map view to have a size, so the move is
                // skipped until layout has given it nonzero width and height.
                if (width > 0 && height > 0) {
                    val lat1 = etaDialog.selectedOptions.latitude.toDouble()
                    val lng1 = etaDialog.selectedOptions.longitude.toDouble()
                    // Bounds are built around the selected point using circleRadius, and the
                    // padding comes from getMarkerSize with a 0.2f factor and the view's size.
                    val b = AppUtils.getBoundsAroundPoint(
                        LatLng(lat1, lng1),
                        etaDialog.circleRadius
                    )
                    val padding = AppUtils.getMarkerSize(
                        0.2f,
                        width, height
                    )
                    val update = CameraUpdateFactory.newLatLngBounds(b, padding)
                    etaDialog.map?.moveCamera(update)
                }
            }
            15 -> {
                val mapFragment = target as BuddiesMapFragment
                // A null tag means no position is attached to the zoom button, so the tap does
                // nothing.
                if (mapFragment.zoomImage!!.tag != null) {
                    // When selected, the camera is treated as zoomed on the buddy: following is
                    // turned off, the selection refreshed and the flag cleared, so taps toggle
                    // between the two states.
                    if (mapFragment.zoomImage!!.isSelected) {
                        mapFragment.followingMarker = false
                        mapFragment.refreshSelectedBuddy()
                        mapFragment.zoomImage!!.isSelected = false
                    } else if (!mapFragment.zoomImage!!.isSelected) {
                        // The tag's startValue and endValue serve as latitude and longitude; the
                        // camera animates there at zoom 16 with no tilt or bearing over
                        // MOVE_DURATION.
                        val tag = mapFragment.zoomImage!!.tag as ListItem
                        val lat = tag.startValue
                        val lng = tag.endValue
                        val position = LatLng(lat, lng)
                        val update = CameraUpdateFactory.newCameraPosition(CameraPosition(position, 16f, 0f, 0f))
                        mapFragment.googleMap!!.animateCamera(
                            update,
                            IntentExtras.MOVE_DURATION,
                            null
                        )
                        mapFragment.zoomImage!!.isSelected = true
                    }
                }
            }
            16 -> {
                val frag = target as FragCarouselBottom
                val adapter: BuddyListAdapter? = frag.adapter
                if (adapter != null) {
                    val totalItems: Int = adapter.items.size
                    // At the last item the index wraps to 0 with an instant jump rather than a
                    // smooth scroll; with 3 items, index 2 becomes 0.
                    if (frag.currentIndex == totalItems - 1) {
                        frag.currentIndex = 0
                        frag.binding?.recyclerView?.scrollToPosition(0)
                        frag.handler.postDelayed(this, frag.autoScrollDelay)
                        return
                    }
                }
                // A null adapter skips the wrap check, so the index keeps increasing.
                frag.currentIndex++
                frag.binding?.recyclerView?.smoothScrollToPosition(frag.currentIndex)
                // Posting this same runnable again after autoScrollDelay keeps auto-scroll running
                // for as long as it stays queued on the handler.
                frag.handler.postDelayed(this, frag.autoScrollDelay)
            }
            17 -> {
                val dashboardFragment = target as DashboardFragment
                // Skipped when the fragment is not attached, since childFragmentManager throws
                // then.
                if (dashboardFragment.isAdded) {
                    val mgactivities = dashboardFragment.childFragmentManager
                    val t = mgactivities.beginTransaction()
                    val buddyId = dashboardFragment.selectedBuddyId
                    var f: BaseFragment? = null
                    // A non-empty selectedBuddyId shows that buddy's trips; a null or empty one
                    // shows the trip list.
                    if (buddyId != null && buddyId.isNotEmpty()) {
                        // The probe carries only userBuddyId, so indexOf finds a match only if
                        // GetBuddyData equality compares that id; pos -1 leaves f null and the
                        // container untouched.
                        val buddyData: GetBuddyData = GetBuddyData()
                        buddyData.userBuddyId = (dashboardFragment.selectedBuddyId)
                        val buddies = dashboardFragment.buddyList
                        val pos: Int =
                            buddies.indexOf(buddyData)
                        if (pos != -1) {
                            dashboardFragment.buddySelection.setSelectedBuddyId(dashboardFragment.selectedBuddyId)
                            val buddyTripFragment = BuddyTripFragment()
                            f = buddyTripFragment
                            val selectedBuddy = buddies[pos] as GetBuddyData
                            // The pending push navigation is handed over as a clone and replaced
                            // with a fresh PushNavigationClass, so only one fragment consumes it.
                            val navigation = dashboardFragment.pushNavigation.clone()
                            buddyTripFragment.buddyData = selectedBuddy
                            buddyTripFragment.pendingNavigation = navigation
                            dashboardFragment.pushNavigation = PushNavigationClass()
                        }
                    } else {
                        val tripListFragment = TripListFragment()
                        f = tripListFragment
                        tripListFragment.pushNavigation = dashboardFragment.pushNavigation.clone()
                        dashboardFragment.pushNavigation = PushNavigationClass()
                        dashboardFragment.buddySelection.setSelectedBuddyId(dashboardFragment.selectedBuddyId)
                    }
                    // The old fragment is removed and the new one added in two separate
                    // transactions; commitAllowingStateLoss lets both commit even after the host's
                    // state is saved, at the cost of losing them on restore.
                    if (f != null) {
                        val fragment =
                            mgactivities.findFragmentById(R.id.fragment_container)
                        if (fragment != null) {
                            t.remove(fragment)
                            t.commitAllowingStateLoss()
                        }
                        val transaction =
                            mgactivities.beginTransaction()
                        transaction.add(R.id.fragment_container, f, null)
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            19 -> {
                (target as FragmentManager).executePendingTransactions()
            }
            else -> {
                val trigger = target as MeetingQueueTrigger
                (trigger.handler as Handler).removeCallbacks(trigger.timeoutTask as CancelableTask)
                val module: TripTtsManager? = trigger.ttsManager as TripTtsManager?
                if (module != null && TripState2.tripType == TripType.TRIP && module.currentMeeting != null) {
                    JsonParser().toJson(module.currentMeeting)
                    AppLogger2.record()
                    module.dispatchTts(301, module.currentMeeting, "", "meetingQueueEventTrigger")
                }
            }
        }
    }
}
