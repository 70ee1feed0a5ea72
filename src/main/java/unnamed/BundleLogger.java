package unnamed;

import android.os.Bundle;

/**
 * Logs an event's parameters (NavigationLauncher).
 */
public interface BundleLogger {
    void logBundle(Bundle bundle);
}
