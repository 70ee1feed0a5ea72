package unnamed;

/**
 * The listener AddAddressDialog gives its nearby places list (MultiTypeAdapter kind 15), tied to
 * that dialog. Written from callers.
 */
public final class PlaceClickListener {
    public final AddAddressDialog dialog;

    public PlaceClickListener(AddAddressDialog dialog) {
        this.dialog = dialog;
    }
}
