/*
 * Runs on an EtaNearbyDialog held by an ActionCallback after a nearby-notification cancel request.
 * Mode 0 reports that cancelling failed and resets the request's isCancelNearBy flag to "0"; any
 * other mode reports success. Both remove the map fragment, hide the activity's loading indicator
 * and reset the dialog view.
 */
package unnamed;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;

public final class CancelNotificationRunnable implements Runnable {
    public final ActionCallback target;
    public final int mode;

    public CancelNotificationRunnable(ActionCallback eventCallback, int i) {
        this.mode = i;
        this.target = eventCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                EtaNearbyDialog etaNearbyDialog = (EtaNearbyDialog) this.target.target;
                etaNearbyDialog.removeMapFragment();
                AppUtils.showToastOnMain(App.instance, etaNearbyDialog.getString(R.string.near_by_notification_fail_cancel));
                etaNearbyDialog.activity.hideLoading();
                // Only the failure path clears the cancel flag; the success path leaves it as it
                // was.
                etaNearbyDialog.request.isCancelNearBy = "0";
                etaNearbyDialog.resetView();
                return;
            default:
                EtaNearbyDialog etaNearbyDialog2 = (EtaNearbyDialog) this.target.target;
                etaNearbyDialog2.removeMapFragment();
                AppUtils.showToastOnMain(App.instance, etaNearbyDialog2.getString(R.string.near_by_notification_cancel));
                etaNearbyDialog2.activity.hideLoading();
                etaNearbyDialog2.resetView();
                return;
        }
    }
}
