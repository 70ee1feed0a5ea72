/*
 * Map camera callback for a BuddyDetailFragment that also holds three prompt actions for that
 * fragment. When a camera animation finishes or is cancelled, it always clears the fragment's
 * isSpotlightShowing flag, and it also marks the spotlight as not shown when the live-location
 * spotlight type is NONE. Each prompt action first dismisses the fragment's prompt and then does
 * one of three things: asks for location permission, saves the chosen location as the buddy's
 * destination and restarts location updates, or opens the location settings fragment.
 */
package unnamed;

import android.location.Location;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.LocationSettingFragment;

import java.util.ArrayList;

public final class LiveLocationCallbacks implements com.google.android.gms.maps.GoogleMap.CancelableCallback {
    public final BuddyDetailFragment fragment;

    public LiveLocationCallbacks(BuddyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // setSpotlightShown is called only for type NONE; for any other type, only the flag below
        // changes.
        if (App.getSpotLightType("IS_LIVE_LOCATION_SPOTLIGHT") == Constant.SpotLightTypes.NONE) {
            BuddyDetailFragment.setSpotlightShown(fragment, false);
        }
        fragment.isSpotlightShowing = false;
    }

    @Override
    public void onCancel() {
        // Behaves the same as onFinish.
        if (App.getSpotLightType("IS_LIVE_LOCATION_SPOTLIGHT") == Constant.SpotLightTypes.NONE) {
            BuddyDetailFragment.setSpotlightShown(fragment, false);
        }
        fragment.isSpotlightShowing = false;

    }

    /**
     * Uses the fragment's activity at the time of the call, so it needs the fragment to be
     * attached.
     */
    public void requestLocationPermission() {

        fragment.dismissPrompt();

        ArrayList<Constant.PermissionEnum> ct = App.getLocationPermissions();

        // Only the first permission group is requested; when the list is empty, the prompt is
        // dismissed and no request is made.
        if (!ct.isEmpty()) {
            PermissionRequest permissionsBuilder1 = new PermissionRequest(1);
            permissionsBuilder1.activity = fragment.getActivity();
            permissionsBuilder1.permissions = ct.get(0).permissionList;
            // The CheckInCallback is given the fragment and 1, so the permission result goes back
            // to this fragment.
            permissionsBuilder1.callback = new CheckInCallback(fragment, 1);
            permissionsBuilder1.request();
        }
    }

    public void sendLocation(Location location) {


        fragment.dismissPrompt();
        // The destination takes its coordinates from the given location and is linked to the
        // fragment's buddy by userBuddyId.
        PerformDestinationLocationClass mDestLoc = new PerformDestinationLocationClass();
        mDestLoc.destLatitude = location.getLatitude();
        mDestLoc.destLongitude = location.getLongitude();
        mDestLoc.userBuddyId = fragment.buddyData.userBuddyId;
        mDestLoc.isBuddyLocation = true;
        mDestLoc.locationType = "9";

        final BuddyLocationState mTempBuddyMode = new BuddyLocationState();
        mTempBuddyMode.uuid = fragment.buddyData.UUID;
        // live247Uuid is filled only while the buddy's live location is active; otherwise it keeps
        // its default value.
        if (AppUtils.isLiveLocationActive(fragment.buddyData)) {
            mTempBuddyMode.live247Uuid = AppUtils.buildLiveEtaKey(fragment.buddyData.buddyId);
        }
        mTempBuddyMode.buddyId = fragment.buddyData.buddyId;
        mTempBuddyMode.destinationLocationCallback = mDestLoc;
        mTempBuddyMode.isEtaGet = true;
        // The saved state carries the new destination with isEtaGet set, and the fragment is
        // refreshed only after the save.
        BuddyRepository.save(mTempBuddyMode, false);
        fragment.refresh();
        // Removing the listener before adding it means repeated calls should not register it
        // twice.
        AddressFormatter.getInstance().removeListener(fragment.locationListener);
        AddressFormatter.getInstance().addListener(fragment.locationListener);
        fragment.refreshLocationUpdates();


    }

    public void openLocationSettings() {
        fragment.dismissPrompt();
        FragmentActivity activity = fragment.getActivity();
        // Once the setting is switched on, the fragment's location listener is registered again.
        LocationSettingsListener settingsCallback = new ReportCallbackThree(fragment.locationListener, 1);
        // The check comes after the dismissal and the callback creation, so both still happen when
        // the fragment has no activity.
        if (activity == null) {
            throw new NullPointerException("Context must not be null");
        }
        LocationSettingFragment settingFragment = new LocationSettingFragment();
        settingFragment.setResultListener(settingsCallback);
        settingFragment.setHostActivity(activity);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The settings fragment is added with no container view, and its class name is used as the
        // tag.
        transaction.add(settingFragment, LocationSettingFragment.class.getName());
        // This commits the transaction and allows state loss.
        transaction.commitAllowingStateLoss();
    }
}
