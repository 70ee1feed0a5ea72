/*
 * A static wrapper that reads whether a notification action allows generated replies.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActionHelper {

    public static boolean allowsGeneratedReplies(Notification.Action action) {
        return action.getAllowGeneratedReplies();
    }

}
