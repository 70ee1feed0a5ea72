package unnamed;

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

/**
 * Given the location the user picked, or told that the chosen location is confirmed.
 */
public interface LocationPickListener {
    void onLocationReceived(LocationClassResponse response);

    void onLocationConfirmed();
}
