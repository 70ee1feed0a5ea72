/*
 * Forwards to Context.isDeviceProtectedStorage, reporting whether this context uses
 * device-protected storage.
 */
package unnamed;

import android.content.Context;

public abstract class StorageUtils {
   public static boolean isDeviceProtectedStorage(Context context) {
      return context.isDeviceProtectedStorage();
   }
}
