package unnamed;

import com.google.android.gms.maps.model.Marker;

/**
 * Told when a marker on the map has been tapped.
 */
public interface MapEventListener {
    void onResult(Marker marker);
}
