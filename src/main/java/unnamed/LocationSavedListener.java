package unnamed;

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

/**
 * Given a location once it has been saved or updated.
 */
public interface LocationSavedListener {
    void onLocationUpdated(LocationClassResponse response);
}
