package unnamed;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * A map info window adapter (GoogleMap.InfoWindowAdapter) that draws the whole window; the default
 * frame's contents are left to the map (CompositeCallback on ReminderMapFragment).
 */
public interface InfoWindowProvider extends GoogleMap.InfoWindowAdapter {
    @Override
    default View getInfoContents(Marker marker) {
        return null;
    }
}
