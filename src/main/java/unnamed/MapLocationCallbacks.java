/*
 * Routes map and activity-result callbacks back to the map location screen. A camera move the user
 * starts hides the marker hint and enables saving, a picked location result is returned as the
 * destination, and a retry falls back to the current location.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.maps.GoogleMap;

import com.bellezo.app.activities.location.maplocation.ActMapLocation;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

public final class MapLocationCallbacks implements GoogleMap.OnCameraMoveStartedListener, ActivityResultConsumer, ActivityResultListener {
    public final ActMapLocation activity;

    public MapLocationCallbacks(ActMapLocation actMapLocation) {
        this.activity = actMapLocation;
    }

    @Override
    public void onCameraMoveStarted(int state) {
        ActMapLocation actMapLocation = this.activity;
        // 1 is the map's reason code for a camera move started by a user gesture; other reasons
        // change nothing visible here.
        if (state == 1) {
            actMapLocation.markerInfoText.setVisibility(View.GONE);
            // Selecting and enabling the button together let the user save once the map has been
            // moved by hand.
            actMapLocation.saveButton.setSelected(true);
            actMapLocation.saveButton.setEnabled(true);
            return;
        }
        int requestCode = ActMapLocation.DEFAULT_OPTION;
        actMapLocation.getClass();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void accept2(Object rawActivityResult) {
        ActivityResult activityResult = (ActivityResult) rawActivityResult;
        int requestCode = ActMapLocation.DEFAULT_OPTION;
        ActMapLocation activity = this.activity;
        activity.getClass();
        Intent intent = activityResult.getData();
        // Only a RESULT_OK result with a "data" extra is used; cancelled
        // or empty results are ignored.
        if (activityResult.getResultCode() == Activity.RESULT_OK && intent != null && intent.hasExtra("data")) {
            LocationClassResponse locationClassResponse = (LocationClassResponse) intent.getSerializableExtra("data");
            // A data extra that deserializes to null is skipped as well.
            if (locationClassResponse != null) {
                // The result's title and location id are handed to the activity along with the
                // fixed code "5".
                activity.returnDestination("5", locationClassResponse.title, locationClassResponse.locationId);
            }
        }
    }

    public void onRetry() {
        int i = ActMapLocation.DEFAULT_OPTION;
        this.activity.fallbackToCurrentLocation();
    }

}
