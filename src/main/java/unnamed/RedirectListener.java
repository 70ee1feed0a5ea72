package unnamed;

import android.location.Location;

/**
 * Told of a new location fix (NavigationLauncher).
 */
public interface RedirectListener {
    void onLocationChanged(Location location);
}
