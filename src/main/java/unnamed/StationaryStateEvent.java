/*
 * Immutable record, built once from a StationaryStateEventBuilder, of a location, Wi-Fi info and
 * the location that caused the stationary state. equals, hashCode and toString read the three
 * fields in the same order. location is required in practice, because equals and hashCode use it
 * without a null check; the other two fields may be null.
 */
package unnamed;

public final class StationaryStateEvent implements ValueObject {

    public static final ProtoTypeAdapter CODER = new ProtoTypeAdapter(6);
    public final Ssid wifiInfo;
    public final GeoPoint location;
    public final GeoPoint stationaryCausingLocation;

    /**
     * Builder values are cast on read, so a wrong type fails here. Nulls are not checked here, so
     * a null location fails only later, in equals or hashCode.
     */
    public StationaryStateEvent(StationaryStateEventBuilder builder) {
        this.location = (GeoPoint) builder.location;
        this.wifiInfo = (Ssid) builder.wifiInfo;
        this.stationaryCausingLocation = (GeoPoint) builder.stationaryCausingLocation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof StationaryStateEvent)) {
            return false;
        }
        StationaryStateEvent stationaryStateEvent = (StationaryStateEvent) obj;
        GeoPoint geoPoint = this.location;
        GeoPoint geoPoint2 = stationaryStateEvent.location;
        // Identical references pass; otherwise this.location.equals decides, which throws
        // NullPointerException if this location is null.
        if (geoPoint != geoPoint2 && !geoPoint.equals(geoPoint2)) {
            return false;
        }
        Ssid ssid = this.wifiInfo;
        Ssid ssid2 = stationaryStateEvent.wifiInfo;
        if (ssid != ssid2 && (ssid == null || !ssid.equals(ssid2))) {
            return false;
        }
        GeoPoint geoPoint3 = this.stationaryCausingLocation;
        GeoPoint geoPoint4 = stationaryStateEvent.stationaryCausingLocation;
        return geoPoint3 == geoPoint4 || (geoPoint3 != null && geoPoint3.equals(geoPoint4));
    }

    @Override
    public final int hashCode() {
        GeoPoint geoPoint = this.location;
        // Mixes the field hashes in the order equals uses. The optional fields add 0 when null,
        // but location must be non-null.
        int hashCode = (geoPoint.hashCode() ^ 16777619) * (-2128831035);
        Ssid ssid = this.wifiInfo;
        int hashCode2 = (hashCode ^ (ssid != null ? ssid.hashCode() : 0)) * (-2128831035);
        GeoPoint geoPoint2 = this.stationaryCausingLocation;
        return (hashCode2 ^ (geoPoint2 != null ? geoPoint2.hashCode() : 0)) * (-2128831035);
    }

    @Override
    public final String toString() {
        return "StationaryStateEvent{location=" + this.location + ", wifi_info=" + this.wifiInfo
                + ", stationary_causing_location=" + this.stationaryCausingLocation + "}";
    }
}
