/*
 * Holds an optional notification and importance, and falls back to the delegate's defaults for
 * either one that is unset.
 */
package unnamed;

import android.app.Notification;

public class NotificationHolder {
    private final NotificationSource delegate;
    // initialize to bad values so we can detect whether the client called the setters
    private int importance = 0;
    private Notification notification;

    public NotificationHolder(NotificationSource delegate) {
        this.delegate = delegate;
    }

    public final Notification getNotification() {
        Notification notification = this.notification;
        // A null notification, whether never set or set to null, yields the delegate's default.
        return (notification != null) ? notification : delegate.getDefaultNotification();
    }

    public final void setImportance(int importance) {
        this.importance = importance;
    }

    public final void setNotification(Notification notification) {
        this.notification = notification;
    }

    public final int getImportance() {
        int importance = this.importance;
        // Zero stands for unset, so setImportance(0) also yields the delegate's default.
        return (importance != 0) ? importance : delegate.getDefaultImportance();
    }
}
