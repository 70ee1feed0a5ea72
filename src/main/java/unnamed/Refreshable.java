package unnamed;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The info window of a map's markers (GoogleMap.InfoWindowAdapter). The adapters name the call
 * that builds the window in several ways; getInfoWindow goes through each name in turn, so an
 * adapter overrides the one it uses. Without a window, the map asks getInfoContents.
 */
public interface Refreshable extends GoogleMap.InfoWindowAdapter {
    @Override
    default View getInfoWindow(Marker marker) {
        return createInfoWindowView(marker);
    }

    @Override
    default View getInfoContents(Marker marker) {
        return null;
    }

    default View createInfoWindowView(Marker marker) {
        return createMarkerInfoView(marker);
    }

    default View createMarkerInfoView(Marker marker) {
        return createCheckInView(marker);
    }

    default View createCheckInView(Marker marker) {
        return null;
    }
}
