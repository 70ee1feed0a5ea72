/*
 * Returns the semantic action code of an Android notification action.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActions {
    public static int semanticActionOf(Notification.Action action) {
        return action.getSemanticAction();
    }
}
