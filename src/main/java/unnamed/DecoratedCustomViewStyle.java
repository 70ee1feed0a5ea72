/*
 * Notification style that installs the style built by NotificationStyleFactory on the platform
 * Notification.Builder held in the SegmentsBuilder, and reports the NotificationCompat class name
 * for it.
 */
package unnamed;

import android.app.Notification;

public final class DecoratedCustomViewStyle extends NotificationStyle {
    @Override
    public final void apply(SegmentsBuilder segmentsBuilder) {
        ((Notification.Builder) segmentsBuilder.builder).setStyle(NotificationStyleFactory.createDecoratedCustomViewStyle());
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle";
    }
}
