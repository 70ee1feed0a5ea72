/*
 * Handles the end of a map camera animation for the activity. Depending on actionId, it removes
 * the live-location marker and then closes the popup. Finishing and cancelling both end with
 * onPopupClosed.
 */
package unnamed;

import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore;
import com.google.android.gms.maps.GoogleMap;

/**
 * The map camera callbacks ClickHandler carried (live-location marker removed and popup closed when
 * an animation ends), moved out verbatim: nothing registers a ClickHandler as a camera callback.
 */
public final class LiveLocationCameraCallback implements GoogleMap.CancelableCallback {
    public final int actionId;
    public final ActMyDriveScore activity;

    public LiveLocationCameraCallback(ActMyDriveScore actMyDriveScore, int i) {
        this.actionId = i;
        this.activity = actMyDriveScore;
    }

    @Override
    public void onFinish() {
        // Case 2 only closes the popup. Cases 5 and 8 and any other id remove the marker if
        // present and clear the liveLocation field. Case 6 removes the marker but leaves the field
        // pointing at it.
        switch (this.actionId) {
            case 2:
                this.activity.onPopupClosed();
                return;
            case 5:
                ActMyDriveScore tripDetailsFragmentAgain = this.activity;
                com.google.android.gms.maps.model.Marker liveLocation2 = tripDetailsFragmentAgain.liveLocation;
                if (liveLocation2 != null) {
                    liveLocation2.remove();
                    // Because the field is nulled after remove, a later pass finds no marker and
                    // skips the removal.
                    tripDetailsFragmentAgain.liveLocation = null;
                }
                tripDetailsFragmentAgain.onPopupClosed();
                return;
            case 6:
                ActMyDriveScore tripDetailsFragmentAgain2 = this.activity;
                com.google.android.gms.maps.model.Marker liveLocation3 = tripDetailsFragmentAgain2.liveLocation;
                if (liveLocation3 != null) {
                    liveLocation3.remove();
                }
                tripDetailsFragmentAgain2.onPopupClosed();
                return;
            case 8:
                ActMyDriveScore rideStartActivity = this.activity;
                com.google.android.gms.maps.model.Marker liveLocation4 = rideStartActivity.liveLocation;
                if (liveLocation4 != null) {
                    liveLocation4.remove();
                    rideStartActivity.liveLocation = null;
                }
                rideStartActivity.onPopupClosed();
                return;
            default:
                ActMyDriveScore rideStartActivity2 = this.activity;
                com.google.android.gms.maps.model.Marker liveLocation5 = rideStartActivity2.liveLocation;
                if (liveLocation5 != null) {
                    liveLocation5.remove();
                    rideStartActivity2.liveLocation = null;
                }
                rideStartActivity2.onPopupClosed();
                return;
        }
    }

    @Override
    public void onCancel() {
        // A cancelled animation closes the popup without touching the marker.
        this.activity.onPopupClosed();
    }
}
