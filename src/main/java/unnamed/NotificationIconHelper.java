/*
 * Static pass-throughs to the Icon-based notification APIs; these platform overloads exist from
 * API 23, so callers must run there or higher.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Parcelable;

public abstract class NotificationIconHelper {
    public static Parcelable toParcelable(Icon icon) {
        // Icon implements Parcelable, so the same object is returned without conversion.
        return icon;
    }

    public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence charSequence, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(icon, charSequence, pendingIntent);
    }

    public static void setLargeIcon(Notification.Builder builder, Icon icon) {
        builder.setLargeIcon(icon);
    }
}
