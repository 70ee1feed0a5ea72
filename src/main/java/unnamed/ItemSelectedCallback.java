package unnamed;

import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResult;

/**
 * A place picked from the check-in dialog's nearby list (kind 26): it becomes the selection and its
 * name the label.
 */
public final class ItemSelectedCallback implements ValueListener {
    public final CheckInDialogFragment fragment;
    public final int kind;

    public ItemSelectedCallback(CheckInDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onValue(int value) {
        FourSquareNearbyResult place = fragment.nearbyPlaces.get(value);
        fragment.selectedPlace = place;
        fragment.labelEditText.setText(place.name);
    }
}
