/*
 * Immutable event built from a builder, carrying a location, optional wifi info and an optional
 * location that caused the stationary state. equals, hashCode and toString cover the three fields
 * in the same order. The location is handled as non-null: equals and hashCode use it without a
 * null guard, while the other two fields may be null and are checked first.
 */
package unnamed;

public final class GeofencelessStationaryStateEvent implements ValueObject {
    public static final ProtoSerializer CODEC = new ProtoSerializer(11);
    public final GeoPoint location;
    public final Ssid wifiInfo;
    public final GeoPoint stationaryCausingLocation;

    /**
     * Each builder field is cast to its type here, so a builder holding a value of the wrong type
     * fails at construction with ClassCastException.
     */
    public GeofencelessStationaryStateEvent(GeofencelessStationaryStateEventBuilder builder) {
        this.location = (GeoPoint)builder.location;
        this.wifiInfo = (Ssid)builder.wifiInfo;
        this.stationaryCausingLocation = (GeoPoint)builder.stationaryCausingLocation;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other == null) {
            return false;
        } else if(!(other instanceof GeofencelessStationaryStateEvent)) {
            return false;
        } else {
            GeofencelessStationaryStateEvent that = (GeofencelessStationaryStateEvent)other;
            GeoPoint ourLocation = this.location;
            GeoPoint theirLocation = that.location;
            // When the location references differ, the comparison calls equals on this location
            // directly, which depends on it being non-null.
            if(ourLocation != theirLocation && !ourLocation.equals(theirLocation)) {
                return false;
            } else {
                Ssid ourWifi = this.wifiInfo;
                Ssid theirWifi = that.wifiInfo;
                // Wifi info matches when both references are the same, both null included. A null
                // on only one side, or unequal values, ends the comparison with false.
                if(ourWifi != theirWifi && (ourWifi == null || !ourWifi.equals(theirWifi))) {
                    return false;
                } else {
                    GeoPoint ourCause = this.stationaryCausingLocation;
                    GeoPoint theirCause = that.stationaryCausingLocation;
                    return ourCause == theirCause || ourCause != null && ourCause.equals(theirCause);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // The fields are folded in order as hash = (hash XOR fieldHash) * -2128831035, starting
        // from (locationHash XOR 0x1000193). A null wifi info or causing location adds 0 before
        // its multiply.
        int hash = (this.location.hashCode() ^ 0x1000193) * -2128831035;
        Ssid wifi = this.wifiInfo;
        int hash2 = (hash ^ (wifi == null ? 0 : wifi.hashCode())) * -2128831035;
        GeoPoint cause = this.stationaryCausingLocation;
        return (hash2 ^ (cause != null ? cause.hashCode() : 0)) * -2128831035;
    }

    @Override
    public final String toString() {
        // The labels use snake_case names such as wifi_info and stationary_causing_location, which
        // differ from the Java field names.
        StringBuilder builder = new StringBuilder("GeofencelessStationaryStateEvent{");
        builder.append("location=");
        builder.append(this.location);
        builder.append(", wifi_info=");
        builder.append(this.wifiInfo);
        builder.append(", stationary_causing_location=");
        builder.append(this.stationaryCausingLocation);
        builder.append("}");
        return builder.toString();
    }
}
