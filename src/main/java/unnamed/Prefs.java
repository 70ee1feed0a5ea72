package unnamed;

import android.content.SharedPreferences;

/**
 * The same settings store as PrefsHelper, under the name some screens use.
 */
public final class Prefs extends PrefsHelper {
    public static SharedPreferences getPreferences() {
        return getPrefs();
    }
}
