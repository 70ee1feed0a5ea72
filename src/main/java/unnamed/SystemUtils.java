/*
 * Static helpers that forward to PowerManager.isPowerSaveMode and Locale.toLanguageTag and return
 * each platform result unchanged.
 */
package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public abstract class SystemUtils {

   public static boolean isPowerSaveMode(PowerManager manager) {
      return manager.isPowerSaveMode();
   }

   public static String getLanguageTag(Locale locale) {
      return locale.toLanguageTag();
   }
}
