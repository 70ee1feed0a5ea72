package unnamed;

import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResult;

/**
 * The listener AddAddressDialog gives its nearby places list (MultiTypeAdapter kind 15), tied to
 * that dialog: a tapped place names the address, as the label the user would type. Written from
 * callers.
 */
public final class PlaceClickListener implements ValueListener {
    public final AddAddressDialog dialog;

    public PlaceClickListener(AddAddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValue(int value) {
        dialog.labelEdit.setText(((FourSquareNearbyResult) dialog.places.get(value)).name);
    }
}
