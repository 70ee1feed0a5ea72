/*
 * When called, looks up buddy drive alerts for the stored user key through the app-wide trip
 * database DAO and returns the query result.
 */
package unnamed;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.dashboard.ActDashboard;
import com.bellezo.app.fragments.notification.ActOtherNotificationList;

import java.util.concurrent.Callable;

public final class NotificationLookupCall implements Callable {
    public final int kind;
    public final String key;

    public NotificationLookupCall(String s, int t) {
        this.kind = t;
        this.key = s;
    }

    @Override
    public final Object call() {
        String key = this.key;

        // Both branches make the same queryByUser(key) call, so the returned result does not
        // depend on kind.
        switch (this.kind) {
            case 0:
                int dS = ActDashboard.DEFAULT_STATE;
                return App.instance.tripDatabase.getBuddyDriveAlertDao().queryByUser(key);
            default:
                int iO = ActOtherNotificationList.INITIAL_OFFSET;
                return App.instance.tripDatabase.getBuddyDriveAlertDao().queryByUser(key);
        }
    }
}
