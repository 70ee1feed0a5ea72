// Stand-in for the Helpshift SDK X's hub of shared state (helpshift-sdkx is not served here): the help desk config, logging choice and event callback.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The one help desk hub: what the help desk screen is opened with, and who hears its events. */
public class SdkHub {
    public static final SdkHub instance = new SdkHub();

    /** Whether the help desk writes its debug log. */
    public boolean loggingEnabled;

    /** The config the help desk screen is opened with (key "config", a JSON object). */
    public final ConfigStore configStore = new ConfigStore();

    /** Holds the host's help desk event callback. */
    public final Registry registry = new Registry();

    /** The help desk's settings store. */
    public static class ConfigStore {
        public final KeyValueStore store = new KeyValueStore();
    }

    /** Named string values, kept for the run. */
    public static class KeyValueStore {
        private final Map<String, String> values = new HashMap<>();

        public synchronized void putString(String key, String value) {
            values.put(key, value);
        }

        public synchronized String getString(String key) {
            return values.get(key);
        }
    }

    /** The host's callback for help desk events. */
    public static class Registry {
        public Object callback;
    }
}
