package unnamed;

import android.location.Location;

import java.util.concurrent.Callable;

/**
 * Reverse geocoding of a point as a deferred Single; the platform geocoder runs when it is
 * subscribed and yields the address line, or "" when there is none.
 */
public final class LocationGeocoder {

    public static DeferredSingle reverseGeocode(final Location location) {
        return new DeferredSingle((Callable<Object>) () -> AddressFormatter.formatAddress(location), 1);
    }
}
