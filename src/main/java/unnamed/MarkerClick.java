package unnamed;

import com.bellezo.app.helper.OtoZenMarker$MarkerClass$MARKER_MODE;
import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A click on a buddy map marker, queued on the map's touch overlay: the buddy, what was clicked
 * (info window, group, car group or pin), the markers of a group and the clicked position.
 */
public final class MarkerClick {
    public String buddyId;
    public OtoZenMarker$MarkerClass$MARKER_MODE mode;
    public CopyOnWriteArrayList markers;
    public LatLng location;
}
