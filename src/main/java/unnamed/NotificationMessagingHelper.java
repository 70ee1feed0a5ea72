/*
 * Static wrappers that create a platform MessagingStyle, add a message to it and set its
 * conversation title, each returning the style so calls can be chained.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationMessagingHelper {

    public static Notification.MessagingStyle addMessage(Notification.MessagingStyle style, Notification.MessagingStyle.Message message) {
        return style.addMessage(message);
    }

    public static Notification.MessagingStyle createMessagingStyle(CharSequence user) {
        return new Notification.MessagingStyle(user);
    }

    public static Notification.MessagingStyle setConversationTitle(Notification.MessagingStyle style, CharSequence title) {
        return style.setConversationTitle(title);
    }

}
