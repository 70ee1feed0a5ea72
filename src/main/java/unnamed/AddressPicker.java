package unnamed;

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

/**
 * Told whether the address picked for a place was saved (AddressSelectionFragment, CrashlyticsTaskHolder).
 */
public interface AddressPicker {
    void onAddressSaved(LocationClassResponse locationClassResponse);

    void onAddressFailed(LocationClassResponse locationClassResponse);
}
