/*
 * Looks up the system NotificationManager from the given context under the "notification" service
 * name and keeps it in a final field.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper3 {
   public final NotificationManager notificationManager;

   static {
      new HashSet<>();
   }

   public NotificationHelper3(Context context) {
      this.notificationManager = (NotificationManager) context.getSystemService("notification");
   }
}
