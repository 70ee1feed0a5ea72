/*
 * Runnable that reports the result of a nearby-notification cancel on the owner's NearbyScreen.
 * Mode 0 shows the near_by_notification_fail_cancel string, and any other mode shows
 * near_by_notification_cancel. Both then hide the progress indicator and refresh the screen.
 */
package unnamed;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;

public final class NearbyCancelTask
    implements Runnable {

    public final int mode;
    public final NearbyRequestListener owner;

    public NearbyCancelTask(NearbyRequestListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                App app = App.instance;
                NearbyScreen screen = owner.screen;
                // The toast uses the App instance as its context, while the text is resolved
                // through the screen.
                AppUtils.showToast(app, screen.getString(R.string.near_by_notification_fail_cancel));
                screen.hideProgress();
                screen.refreshView();
                return;
            }
            default: {
                App app = App.instance;
                NearbyScreen screen = owner.screen;
                AppUtils.showToast(app, screen.getString(R.string.near_by_notification_cancel));
                screen.hideProgress();
                screen.refreshView();
                return;
            }
        }
    }

}
