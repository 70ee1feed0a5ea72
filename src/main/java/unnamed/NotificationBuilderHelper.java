/*
 * Static pass-throughs that set a notification builder's category or add a person to it, returning
 * the builder the call gives back.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationBuilderHelper {
   public static Notification.Builder setCategory(Notification.Builder builder, String category) {
      return builder.setCategory(category);
   }

   public static Notification.Builder addPerson(Notification.Builder builder, String person) {
      return builder.addPerson(person);
   }
}
