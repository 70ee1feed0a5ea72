/*
 * Reads and writes the app's settings in one private SharedPreferences file, opened through
 * App.instance on every call, so App.instance must be set before the first use. Each getter passes
 * a default that comes back when the key is missing. Each writer builds an editor and calls apply,
 * so the in-memory values change at once and the disk write happens later with no failure
 * reported. The alias methods forward to putString, putBoolean, putInt or putLong, so every name
 * reaches the same store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellezo.app.activities.application.App;

/**
 * The app's key-value settings, kept in one private SharedPreferences file. Number setters take
 * the value first and the key second, as their callers write them.
 */
public class PrefsHelper {
    /**
     * Renaming this file would point every reader at a new, empty file, and every value stored so
     * far would no longer be found.
     */
    public static final String PREFS_NAME = "bellezo_prefs";

    public static SharedPreferences getPrefs() {
        // Android caches one SharedPreferences instance per file name in a process, so calling
        // this each time does not reload the file.
        return App.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return getPrefs().getString(key, defValue);
    }

    public static String read(String key, String defValue) {
        return getString(key, defValue);
    }

    public static String getValue(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply returns at once; use commit-style code elsewhere if a caller needs to know that
        // the write succeeded.
        getPrefs().edit().putString(key, value).apply();
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    public static void save(String key, String value) {
        putString(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void saveBooleanPref(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float under its own type; anything else as its
     * string form.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (value instanceof Boolean) {
            // A Double, Short or any other class is not matched here and falls through to the
            // string branch.
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // For example, put("x", 2.5) stores the string "2.5", so it must be read back with
            // getString. A null value makes putString remove the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    /**
     * The value comes first and the key second, the reverse of getInt.
     */
    public static void putInt(int value, String key) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static void saveValue(int value, String key) {
        putInt(value, key);
    }

    /**
     * A missing key reads as 0, so it cannot be told apart from a stored 0.
     */
    public static long getLong(String key) {
        return getPrefs().getLong(key, 0L);
    }

    public static long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static void putLong(long value, String key) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public static void saveLong(long value, String key) {
        putLong(value, key);
    }

    public static void savePrefsValue(long value, String key) {
        putLong(value, key);
    }

    public static void remove(String key) {
        getPrefs().edit().remove(key).apply();
    }

    public static void clear() {
        // Removes every key in this file, including those written through put and the alias
        // methods.
        getPrefs().edit().clear().apply();
    }
}
