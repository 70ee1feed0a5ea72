// Stand-in for the driving-detection SDK's transmission settings: the stored set of data-type names the SDK may transmit, kept in SharedPreferences.
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public class TransmissionSettings {
    private final StoredStringSet preferences;
    private final TaggedFileLogger logger;

    public TransmissionSettings(SharedPreferences preferences, TaggedFileLogger logger) {
        this.preferences = new StoredStringSet(preferences, "transmittable_data_types");
        this.logger = logger;
    }

    static StoredStringSet getPreferences(TransmissionSettings settings) {
        return settings.preferences;
    }

    static TaggedFileLogger getLogger(TransmissionSettings settings) {
        return settings.logger;
    }

    // One string-set value under its key.
    public static final class StoredStringSet {
        private final SharedPreferences preferences;
        private final String key;

        StoredStringSet(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public Set<String> getStringSet(Set<String> defaultValue) {
            return preferences.getStringSet(key, defaultValue);
        }
    }
}
