/*
 * Reacts to page changes in the trip-detail ViewPager. It updates the activity's tab state,
 * prepares the fragment now shown, and logs a CleverTap event named for that page. The fragment is
 * looked up by the tag FragmentPagerAdapter gives each page, so a page whose fragment is not yet
 * added yields null, and the branch logs its default event. Each branch for positions 1, 2 and all
 * others both sets up its fragment and yields the event name. The ctProp properties then depend on
 * that event and on buddyData. Every selection ends by posting a delayed pager refresh to the
 * activity.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bellezo.app.R
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.CustomTabLayout
import velretor.com.blellibrary.clever.CleverTapConstant

class TripDetailPageChangeListener(
    private val tripActivity: ActTripDetail
) : androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    @Override
    override fun onPageSelected(position: Int) {
        val tabLayout: CustomTabLayout = tripActivity.tabLayout
        tabLayout.applyTabTextColor(tabLayout, position)
        // The old tripState is saved before it is overwritten, because deselectTab below must
        // receive the page being left, not the new one.
        tripActivity.previousTripState = tripActivity.tripState
        tripActivity.tripState = position
        // The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" pattern,
        // so it must change if the pager's id or adapter changes.
        val viewPagerFragment: Fragment? =
            tripActivity.supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.pagerTrip + ":" + position)
        tripActivity.deselectTab(tripActivity.previousTripState)

        val eventsName: CleverTapConstant.BuddyModule.BuddyEvents =
            if (position == 1) {
                if (viewPagerFragment is FragNotifyMe) {
                    viewPagerFragment.refreshData(true, true)
                    if (tripActivity.pushNavigation != null) {
                        // pushNavigation is not cleared in this listener, so the fragment is
                        // handed a clone on every selection of this page while the activity still
                        // holds it.
                        viewPagerFragment.handlePushNavigation(
                            tripActivity.pushNavigation!!.clone()
                        )
                    }
                    CleverTapConstant.BuddyModule.BuddyEvents.NOTIFY_ME_TAPPED
                } else if (viewPagerFragment is DoNotDisturbFragment) {
                    if (tripActivity.pushNavigation != null) {
                        viewPagerFragment.handlePushNavigation(
                            tripActivity.pushNavigation!!.clone()
                        )
                    } else {
                        // The notification-permission request only runs when no push navigation is
                        // pending. The flag is reset before the request, so a pending request is
                        // made on only one selection.
                        if (tripActivity.isForNotificationPermission) {
                            tripActivity.isForNotificationPermission = false
                            val permissionHelper = PermissionRequest(1)
                            permissionHelper.activity = viewPagerFragment.activity
                            permissionHelper.showRationale = true
                            permissionHelper.permissions = Constant.PermissionEnum.POST_NOTIFICATIONS.permissionList
                            permissionHelper.callback = NotificationPermissionCallback()
                            permissionHelper.request()
                        }
                    }
                    CleverTapConstant.BuddyModule.BuddyEvents.DO_NOT_DISTURB_TAPPED
                } else {
                    CleverTapConstant.BuddyModule.BuddyEvents.CURRENT_TRIP_TAPPED
                }
            } else if (position == 2) {
                if (viewPagerFragment is LocationPermissionFragment) {
                    // Both option tags are cleared first. Because of the && short-circuit,
                    // permissionLayout is read only when binding is non-null; a null binding or a
                    // visible layout goes to checkLocationPermission.
                    viewPagerFragment.primaryOptionView?.tag = null
                    viewPagerFragment.secondaryOptionView?.tag = null
                    if (viewPagerFragment.binding != null && viewPagerFragment.permissionLayout.visibility == View.GONE) {
                        viewPagerFragment.refreshLocationStatus()
                    } else {
                        viewPagerFragment.checkLocationPermission()
                    }
                    CleverTapConstant.BuddyModule.BuddyEvents.GIVE_ACCESS_TAPPED
                } else if (viewPagerFragment is HideLocationFragment) {
                    if (tripActivity.pushNavigation != null) {
                        viewPagerFragment.handlePushNavigation(
                            tripActivity.pushNavigation!!.clone()
                        )
                    }
                    CleverTapConstant.BuddyModule.BuddyEvents.PRIVACY_TAPPED
                } else {
                    CleverTapConstant.BuddyModule.BuddyEvents.CURRENT_TRIP_TAPPED
                }
            } else {
                // Position 0 and any position other than 1 and 2 land here. The fragment is
                // re-bound to the activity's current buddyData and reinitialised each time the
                // page is selected.
                if (viewPagerFragment is BuddyDetailFragment) {
                    viewPagerFragment.buddyData = tripActivity.buddyData
                    viewPagerFragment.parentActivity = tripActivity
                    viewPagerFragment.initViews()
                    viewPagerFragment.refresh()
                    if (tripActivity.pushNavigation != null) {
                        viewPagerFragment.handlePushNavigation(
                            tripActivity.pushNavigation!!.clone()
                        )
                    }
                    // Only a non-null buddyData whose busyMode is exactly "0" yields the live-trip
                    // event.
                    if (tripActivity.buddyData != null && tripActivity.buddyData!!.busyMode.equals("0")) {
                        CleverTapConstant.BuddyModule.BuddyEvents.CURRENT_LIVE_TRIP_TAPPED
                    } else {
                        CleverTapConstant.BuddyModule.BuddyEvents.CURRENT_TRIP_TAPPED
                    }
                } else {
                    CleverTapConstant.BuddyModule.BuddyEvents.CURRENT_TRIP_TAPPED
                }
            }

        val ctProp = HashMap<String, Any>()
        if (eventsName == CleverTapConstant.BuddyModule.BuddyEvents.CURRENT_LIVE_TRIP_TAPPED) {
            // The !! is safe here because the live-trip event is chosen only after buddyData was
            // found non-null.
            ctProp["trip_id"] = tripActivity.buddyData!!.UUID
        }

        if (tripActivity.buddyData != null) {
            // With no buddyData, no buddy_identity is sent. Either trip event on the user's own
            // screen sends "0", and any other event or another user's screen sends userBuddyId.
            if (tripActivity.isSelf &&
                (eventsName == CleverTapConstant.BuddyModule.BuddyEvents.CURRENT_LIVE_TRIP_TAPPED
                        || eventsName == CleverTapConstant.BuddyModule.BuddyEvents.CURRENT_TRIP_TAPPED)
            ) {
                ctProp["buddy_identity"] = "0" // me
            } else {
                ctProp["buddy_identity"] = tripActivity.buddyData!!.userBuddyId
            }
        }
        // Nothing is logged while the screen was opened from a push. Tab state, fragment setup and
        // the delayed refresh still happen.
        if (!tripActivity.isPushOpen) {
            CleverTapTracker.getInstance()!!
                .trackEvent(CleverTapConstant.CleverTapModule.BUDDIES, ctProp, eventsName)
        }
        // The refresh runs on the main thread 250 ms after this callback, and is posted on every
        // selection even when no event was logged.
        Handler(Looper.getMainLooper())
            .postDelayed({ tripActivity.refreshViewpagerFragment() }, 250L)
    }

    /**
     * Scroll progress is ignored, so only the settled page selection drives state changes and
     * logging.
     */
    @Override
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // ignored
    }

    @Override
    override fun onPageScrollStateChanged(state: Int) {
        // ignored
    }
}
