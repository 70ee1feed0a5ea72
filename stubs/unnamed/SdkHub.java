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

    /** The last help desk push handed over, whether it is still waiting, and the device's push token. */
    public Map lastPush;
    public boolean pushPending;
    public String pushToken;

    /** Takes a help desk push payload. */
    public static void handlePush(Map data) {
        instance.lastPush = data;
        instance.pushPending = true;
    }

    /** Marks the held push as dealt with. */
    public static void onPushHandled() {
        instance.pushPending = false;
    }

    /** Keeps the device's push token for the help desk. */
    public static void registerPushToken(String token) {
        instance.pushToken = token;
    }
}
