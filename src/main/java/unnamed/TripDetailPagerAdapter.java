/*
 * Builds the trip detail screen's three pages from one buddy record. Each page's fragment and
 * title are chosen by position and by whether that buddy is the signed-in user. The constructor
 * fixes isSelf once, so getItem and getPageTitle agree on the variant for the adapter's whole
 * life. Positions 1 and 2 switch on isSelf, and every other position falls back to the live page.
 * Each fragment gets its data through setters or fields right after it is constructed.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.trip.ActTripDetail;
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe;
import com.bellezo.app.framework.RelationshipModel;
import com.bellezo.app.framework.getbuddy.GetBuddyData;

import velretor.com.blellibrary.clever.CleverTapConstant;

/**
 * The three tabs of ActTripDetail: live location (BuddyDetailFragment), notify me (or do not
 * disturb on one's own page) and give access (or hide my location on one's own page).
 */
public final class TripDetailPagerAdapter extends FragmentPagerAdapter {
    public final GetBuddyData buddyData;
    public final ActTripDetail activity;
    public final boolean isSelf;

    public TripDetailPagerAdapter(FragmentManager fragmentManager, GetBuddyData buddyData, boolean isPushOpen, ActTripDetail activity, RelationshipModel relationshipModel, CleverTapConstant.BuddyModule.BuddyErrorType errorType) {
        super(fragmentManager);
        this.buddyData = buddyData;
        this.activity = activity;
        // The ids are compared ignoring case, so "AB12" and "ab12" count as the user's own page.
        // userBuddyId must not be null, or this line throws.
        this.isSelf = buddyData.userBuddyId.equalsIgnoreCase(App.getUserId());
    }

    @Override
    public int getCount() {
        // The count stays 3 on both one's own page and a buddy's page. Only what pages 1 and 2
        // hold changes with isSelf.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            // One's own page gets a DoNotDisturbFragment with no buddy data. A buddy's page gets
            // FragNotifyMe, which also needs the activity.
            if (isSelf) {
                return new DoNotDisturbFragment();
            }
            FragNotifyMe notifyMe = new FragNotifyMe();
            notifyMe.setBuddyData(buddyData);
            notifyMe.setTripDetailActivity(activity);
            return notifyMe;
        }
        if (position == 2) {
            if (isSelf) {
                HideLocationFragment hideLocation = new HideLocationFragment();
                hideLocation.setGetBuddyData(buddyData);
                return hideLocation;
            }
            LocationPermissionFragment locationPermission = new LocationPermissionFragment();
            locationPermission.buddyData = buddyData;
            return locationPermission;
        }
        // Position 0, and any position not matched above, gets the live page.
        BuddyDetailFragment detail = new BuddyDetailFragment();
        detail.buddyData = buddyData;
        detail.parentActivity = activity;
        return detail;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // These titles mirror the branches of getItem, so a change to one must be made to the
        // other.
        if (position == 1) {
            return isSelf ? "Do Not Disturb" : "Notify Me";
        }
        if (position == 2) {
            return isSelf ? "Privacy" : "Give Access";
        }
        return "Live";
    }
}
