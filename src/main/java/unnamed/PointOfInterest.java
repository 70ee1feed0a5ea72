/*
 * Immutable pair of an address and a location, copied from a builder. Equality, hashing and the
 * text form cover both fields together.
 */
package unnamed;

public final class PointOfInterest implements ValueObject {
    public static final Action2 HASHER = new Action2(4);
    public final PoiAddress address;
    public final PoiLocation location;

    public PointOfInterest(Builder builder) {
        // The builder's fields are cast, so a value of another type throws ClassCastException here
        // rather than later.
        this.address = (PoiAddress) builder.address;
        this.location = (PoiLocation) builder.location;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PointOfInterest)) {
            return false;
        }
        PointOfInterest pointOfInterest = (PointOfInterest) obj;
        PoiAddress poiAddress = this.address;
        PoiAddress poiAddress2 = pointOfInterest.address;
        // Both fields are treated as required: a null address or location on this side throws
        // NullPointerException unless the other side holds the same reference.
        if (poiAddress != poiAddress2 && !poiAddress.equals(poiAddress2)) {
            return false;
        }
        PoiLocation poiLocation = this.location;
        PoiLocation poiLocation2 = pointOfInterest.location;
        if (poiLocation != poiLocation2 && !poiLocation.equals(poiLocation2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the address hash and then the location hash with XOR and multiply, so swapping the
        // two values changes the result.
        return (((this.address.hashCode() ^ 16777619) * -2128831035) ^ this.location.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "PointOfInterest{poi_address=" + this.address + ", poi_location=" + this.location + "}";
    }
}
