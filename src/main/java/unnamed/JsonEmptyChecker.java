/*
 * Checks whether a JSON-like value holds binary data at any depth. The single static method
 * recurses through JSONArray elements and AppLifecycleListener values depth-first, and on a read
 * failure it logs through the shared logger and gives up.
 */
package unnamed;

import org.json.JSONArray;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;

public abstract class JsonEmptyChecker {

    public static final Logger LOGGER = Logger.getLogger(JsonEmptyChecker.class.getName());

    /**
     * Returns true only when obj is a byte array or a JSONArray or AppLifecycleListener
     * holds one at any depth; null and other values give false.
     */
    public static boolean isEmptyValue(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof byte[]) {
            return true;
        } else if (obj instanceof JSONArray) {
            JSONArray array = (JSONArray) obj;
            // Walks the array's values list by index, with the size read once before the loop
            // starts.
            for (int i = 0, size = array.values.size(); i < size; i++) {
                Object value;
                try {
                    // Elements equal to AppLifecycleListener.NULL become Java null, which the
                    // recursion turns into false instead of inspecting them.
                    value = AppLifecycleListener.NULL.equals(array.getRaw(i)) ? null : array.get(i);
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING,
                            "An error occured while retrieving data from JSONArray", e);
                    // One unreadable element ends the whole search with false, even if a later
                    // element holds a byte array.
                    return false;
                }
                // Stops at the first hit: for [1, [x, bytes]] the nested array returns true and no
                // further elements are read.
                if (isEmptyValue(value)) return true;
            }
            return false;
        } else if (obj instanceof AppLifecycleListener) {
            AppLifecycleListener jsonObject = (AppLifecycleListener) obj;
            // Keys are visited in the order the object's keys() iterator gives them, and any value
            // that cannot be read ends the search with false.
            for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                String key = iter.next();
                Object value;
                try {
                    value = jsonObject.get(key);
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING,
                            "An error occured while retrieving data from JSONObject", e);
                    return false;
                }
                if (isEmptyValue(value)) return true;
            }
            return false;
        } else return false;
    }
}
