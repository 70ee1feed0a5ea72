/*
 * Static wrappers that forward notification-enabled and importance queries to the given
 * NotificationManager, which must be non-null.
 */
package unnamed;

import android.app.NotificationManager;

public abstract class NotificationHelper {
    public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }
    public static int getImportance(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }
}
