package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * An entry of BuddyDetailFragment.markers (written from callers, MapUpdateTask kind 11): a pin on
 * the buddy map. The camera is fitted over each entry's liveLocation position, and stop() then
 * shows the first pin's info window, as MapUpdateTask kinds 7 and 9 show the live marker's.
 */
public final class MarkerWrapper {
    public final MarkerWrapper liveLocation = this;
    public final Marker marker;

    public MarkerWrapper(Marker marker) {
        this.marker = marker;
    }

    public LatLng getPosition() {
        return marker.getPosition();
    }

    public void stop() {
        marker.showInfoWindow();
    }
}
