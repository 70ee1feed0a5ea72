package unnamed;

/**
 * Receives the address that a reverse geocoding lookup found for a location (ReverseGeocodeRequest
 * calls onResult). The screens that implement it name the call in several ways; each name is
 * routed to the next, so an implementer overrides the one it uses.
 */
public interface AddressCallback {
    default void onResult(String address) {
        onAddressResolved(address);
    }

    default void onAddressResolved(String address) {
        onAddressResult(address);
    }

    default void onAddressResult(String address) {
        onAddressChosen(address);
    }

    default void onAddressChosen(String address) {
        onResult(address);
    }
}
