/*
 * Runs one deferred step on a trip detail activity, chosen by an action code. Code 0 refreshes
 * buddy info, codes 1 and 3 jump to pages 1 and 2, and code 2 shows a one-item spotlight on the
 * drive mode layout. Any other code applies the tab index from the launching intent and then
 * passes a pending push navigation to the first page's fragment. Pending push state lives on the
 * activity, and it is replaced with an empty instance once a fragment takes it.
 */
package unnamed;

import android.view.View;
import androidx.fragment.app.Fragment;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.trip.ActTripDetail;
import com.bellezo.app.framework.SpotlightModel;
import com.bellezo.app.framework.navigation.PushNavigationClass;

import java.util.ArrayList;

public final class TabSwitchTask implements Runnable {
    /**
     * 0 refresh, 1 page one, 2 spotlight, 3 page two, other intent and push routing.
     */
    public final int action;
    public final ActTripDetail activity;

    public TabSwitchTask(ActTripDetail activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActTripDetail trip = this.activity;
        switch (this.action) {
            case 0:
                trip.updateBuddyInfo();
                return;
            case 1:
                // The false argument switches to the page without a smooth scroll.
                trip.viewPager.setCurrentItem(1, false);
                return;
            case 2:
                ArrayList arrayList = new ArrayList();
                SpotlightModel spotlightModel = new SpotlightModel();
                spotlightModel.view = trip.driveModeLayout;
                spotlightModel.title = "Drive Mode Selection";
                // The description lists four modes for the US and two elsewhere.
                if (App.isUsCountry()) {
                    spotlightModel.description = "Set the mode for this and future trips: Rider, Driver, Student Driver, or Supervising Rider to enable different app functions.";
                } else {
                    spotlightModel.description = "Set the mode for this and future trips: Driver and Rider enable different app functions.";
                }
                spotlightModel.buttonTitle = "Done";
                spotlightModel.isTop = false;
                // A hidden or gone layout leaves the list empty, so no
                // spotlight is shown.
                if (trip.driveModeLayout.getVisibility() == View.VISIBLE) {
                    arrayList.add(spotlightModel);
                }
                if (!arrayList.isEmpty()) {
                    MultiTargetHandler.obtain().showSpotlight(trip, arrayList, new SwitchableHandler(5));
                    return;
                }
                return;
            case 3:
                trip.viewPager.setCurrentItem(2, false);
                return;
            default:
                // Open the tab requested by the launching intent
                if (trip.getIntent().hasExtra("tabIndex")) {
                    // -1 stands for an unusable extra, and that case leaves the current page
                    // unchanged.
                    int tabIndex = trip.getIntent().getIntExtra("tabIndex", -1);
                    if (tabIndex != -1) {
                        // busyMode "0" forces the first tab, so a requested tabIndex of 2 becomes
                        // 0.
                        if (trip.buddyData.busyMode.equalsIgnoreCase("0")) {
                            tabIndex = 0;
                        }
                        trip.viewPager.setCurrentItem(tabIndex, false);
                        if (tabIndex == 0) {
                            // Passes the push on only if it exists, carries the push flag and
                            // targets tab 0.
                            if (!(trip.pushNavigation == null || !trip.pushNavigation.isCleverTapPush || trip.pushNavigation.tabIndex != 0)) {
                                // The tag follows the format FragmentPagerAdapter uses,
                                // "android:switcher:<viewId>:<position>", which here selects
                                // position 0.
                                Fragment fragment = trip.getSupportFragmentManager().findFragmentByTag("android:switcher:2131428836:0");
                                if (fragment instanceof BuddyDetailFragment) {
                                    ((BuddyDetailFragment) fragment).handlePushNavigation(trip.pushNavigation.clone());
                                    // Replacing the push with an empty instance drops the handled
                                    // push from the activity. The fragment keeps its own clone.
                                    trip.pushNavigation = new PushNavigationClass();
                                }
                            }
                        }
                    }
                }
                // These push types are handed to the first page's fragment
                if (trip.pushNavigation != null && (trip.pushNavigation.type.equalsIgnoreCase("73") || trip.pushNavigation.type.equalsIgnoreCase("74") || trip.pushNavigation.type.equalsIgnoreCase("76") || trip.pushNavigation.type.equalsIgnoreCase("77") || trip.pushNavigation.type.equalsIgnoreCase("65") || trip.pushNavigation.type.equalsIgnoreCase("79"))) {
                    // If the fragment is not a BuddyDetailFragment (or not yet attached), this
                    // returns without clearing, so the push stays pending on the activity.
                    Fragment fragment = trip.getSupportFragmentManager().findFragmentByTag("android:switcher:2131428836:0");
                    if (fragment instanceof BuddyDetailFragment) {
                        ((BuddyDetailFragment) fragment).handlePushNavigation(trip.pushNavigation.clone());
                        trip.pushNavigation = new PushNavigationClass();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
