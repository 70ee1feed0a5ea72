package unnamed;

import android.os.Bundle;

/**
 * Receives an analytics event's parameters.
 */
public interface AnalyticsEventListener {
    void onEvent(Bundle bundle);
}
