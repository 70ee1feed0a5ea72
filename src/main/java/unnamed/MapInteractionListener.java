package unnamed;

import com.google.android.gms.maps.GoogleMap;

/**
 * Told when a camera animation on the map has finished or was cancelled.
 */
public interface MapInteractionListener extends GoogleMap.CancelableCallback {
}
