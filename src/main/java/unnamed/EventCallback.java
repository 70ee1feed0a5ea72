/*
 * Callback receiving an event name, action, parameter bundle and timestamp.
 */
package unnamed;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(String event, String action, Bundle params, long timestamp);
}
