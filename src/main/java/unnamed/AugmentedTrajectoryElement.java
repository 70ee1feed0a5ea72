/*
 * Immutable value object holding 22 nullable fields copied one-to-one from a LocationRecord, with
 * field-by-field equality, hashing and a text form. The constructor pairs fields by position
 * rather than by name. equals and hashCode cover the same fields in the same order, so equal
 * objects always get equal hashes.
 */
package unnamed;

public final class AugmentedTrajectoryElement implements ValueObject {
    /**
     * One instance shared by every AugmentedTrajectoryElement, created when the class loads.
     */
    public static final SchemaAdapter pool = new SchemaAdapter(4);
    public final String cityArea;
    public final String cityBuildings;
    public final String cityDensity;
    public final String cityName;
    public final Double cityOsmid;
    public final String countryName;
    public final Double distance;
    public final Boolean isWaypoint;
    public final Boolean isOneWayStreet;
    public final Double latitude;
    public final Double longitude;
    public final Double osmid;
    public final Double pgroutingId;
    public final String region;
    public final String roadType;
    public final Double segmentIdx;
    public final Double speed;
    public final Double speedLimit;
    public final String streetName;
    public final String surface;
    public final String waypointTimestamp;
    public final Double speedV2;

    /**
     * Copies values without conversion, so a null in the record stays null here. For example, the
     * record's price becomes cityOsmid and its rating becomes distance. A null record throws
     * NullPointerException on the first access.
     */
    public AugmentedTrajectoryElement(final LocationRecord r) {
        this.cityArea = r.code;
        this.cityBuildings = r.title;
        this.cityDensity = r.subtitle;
        this.cityName = r.description;
        this.cityOsmid = r.price;
        this.countryName = r.currency;
        this.distance = r.rating;
        this.isWaypoint = r.available;
        this.isOneWayStreet = r.featured;
        this.latitude = r.latitude;
        this.longitude = r.longitude;
        this.osmid = r.radius;
        this.pgroutingId = r.altitude;
        this.region = r.address;
        this.roadType = r.city;
        this.segmentIdx = r.weight;
        this.speed = r.width;
        this.speedLimit = r.height;
        this.streetName = r.color;
        this.surface = r.category;
        this.waypointTimestamp = r.tag;
        this.speedV2 = r.score;
    }

    @Override
    public final boolean equals(final Object o) {
        // Identity shortcut: an object is always equal to itself without comparing the fields.
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // The class is final, so this test accepts exactly AugmentedTrajectoryElement and never a
        // subclass.
        if (!(o instanceof AugmentedTrajectoryElement)) {
            return false;
        }
        final AugmentedTrajectoryElement that = (AugmentedTrajectoryElement) o;
        // A field matches when both references are the same, which includes both null, or when
        // equals holds. Double.equals compares bit patterns, so NaN matches NaN while 0.0 and -0.0
        // differ. The && chain stops at the first mismatch.
        return (this.cityArea == that.cityArea || (this.cityArea != null && this.cityArea.equals(that.cityArea)))
                && (this.cityBuildings == that.cityBuildings || (this.cityBuildings != null && this.cityBuildings.equals(that.cityBuildings)))
                && (this.cityDensity == that.cityDensity || (this.cityDensity != null && this.cityDensity.equals(that.cityDensity)))
                && (this.cityName == that.cityName || (this.cityName != null && this.cityName.equals(that.cityName)))
                && (this.cityOsmid == that.cityOsmid || (this.cityOsmid != null && this.cityOsmid.equals(that.cityOsmid)))
                && (this.countryName == that.countryName || (this.countryName != null && this.countryName.equals(that.countryName)))
                && (this.distance == that.distance || (this.distance != null && this.distance.equals(that.distance)))
                && (this.isWaypoint == that.isWaypoint || (this.isWaypoint != null && this.isWaypoint.equals(that.isWaypoint)))
                && (this.isOneWayStreet == that.isOneWayStreet || (this.isOneWayStreet != null && this.isOneWayStreet.equals(that.isOneWayStreet)))
                && (this.latitude == that.latitude || (this.latitude != null && this.latitude.equals(that.latitude)))
                && (this.longitude == that.longitude || (this.longitude != null && this.longitude.equals(that.longitude)))
                && (this.osmid == that.osmid || (this.osmid != null && this.osmid.equals(that.osmid)))
                && (this.pgroutingId == that.pgroutingId || (this.pgroutingId != null && this.pgroutingId.equals(that.pgroutingId)))
                && (this.region == that.region || (this.region != null && this.region.equals(that.region)))
                && (this.roadType == that.roadType || (this.roadType != null && this.roadType.equals(that.roadType)))
                && (this.segmentIdx == that.segmentIdx || (this.segmentIdx != null && this.segmentIdx.equals(that.segmentIdx)))
                && (this.speed == that.speed || (this.speed != null && this.speed.equals(that.speed)))
                && (this.speedLimit == that.speedLimit || (this.speedLimit != null && this.speedLimit.equals(that.speedLimit)))
                && (this.streetName == that.streetName || (this.streetName != null && this.streetName.equals(that.streetName)))
                && (this.surface == that.surface || (this.surface != null && this.surface.equals(that.surface)))
                && (this.waypointTimestamp == that.waypointTimestamp || (this.waypointTimestamp != null && this.waypointTimestamp.equals(that.waypointTimestamp)))
                && (this.speedV2 == that.speedV2 || (this.speedV2 != null && this.speedV2.equals(that.speedV2)));
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field's hash, using 0 for null, then multiplies by a fixed
        // constant; int overflow wraps silently. The result depends on field order. With every
        // field null, h is simply 0x1000193 multiplied by the constant 22 times.
        int h = 0x1000193;
        h = (h ^ (this.cityArea == null ? 0 : this.cityArea.hashCode())) * -2128831035;
        h = (h ^ (this.cityBuildings == null ? 0 : this.cityBuildings.hashCode())) * -2128831035;
        h = (h ^ (this.cityDensity == null ? 0 : this.cityDensity.hashCode())) * -2128831035;
        h = (h ^ (this.cityName == null ? 0 : this.cityName.hashCode())) * -2128831035;
        h = (h ^ (this.cityOsmid == null ? 0 : this.cityOsmid.hashCode())) * -2128831035;
        h = (h ^ (this.countryName == null ? 0 : this.countryName.hashCode())) * -2128831035;
        h = (h ^ (this.distance == null ? 0 : this.distance.hashCode())) * -2128831035;
        h = (h ^ (this.isWaypoint == null ? 0 : this.isWaypoint.hashCode())) * -2128831035;
        h = (h ^ (this.isOneWayStreet == null ? 0 : this.isOneWayStreet.hashCode())) * -2128831035;
        h = (h ^ (this.latitude == null ? 0 : this.latitude.hashCode())) * -2128831035;
        h = (h ^ (this.longitude == null ? 0 : this.longitude.hashCode())) * -2128831035;
        h = (h ^ (this.osmid == null ? 0 : this.osmid.hashCode())) * -2128831035;
        h = (h ^ (this.pgroutingId == null ? 0 : this.pgroutingId.hashCode())) * -2128831035;
        h = (h ^ (this.region == null ? 0 : this.region.hashCode())) * -2128831035;
        h = (h ^ (this.roadType == null ? 0 : this.roadType.hashCode())) * -2128831035;
        h = (h ^ (this.segmentIdx == null ? 0 : this.segmentIdx.hashCode())) * -2128831035;
        h = (h ^ (this.speed == null ? 0 : this.speed.hashCode())) * -2128831035;
        h = (h ^ (this.speedLimit == null ? 0 : this.speedLimit.hashCode())) * -2128831035;
        h = (h ^ (this.streetName == null ? 0 : this.streetName.hashCode())) * -2128831035;
        h = (h ^ (this.surface == null ? 0 : this.surface.hashCode())) * -2128831035;
        h = (h ^ (this.waypointTimestamp == null ? 0 : this.waypointTimestamp.hashCode())) * -2128831035;
        h = (h ^ (this.speedV2 == null ? 0 : this.speedV2.hashCode())) * -2128831035;
        return h;
    }

    @Override
    public final String toString() {
        // Null fields print as "null". The labels use snake_case or lowercase keys rather than the
        // Java field names.
        return "AugmentedTrajectoryElement{city_area=" + this.cityArea
                + ", city_buildings=" + this.cityBuildings
                + ", city_density=" + this.cityDensity
                + ", city_name=" + this.cityName
                + ", city_osmid=" + this.cityOsmid
                + ", country_name=" + this.countryName
                + ", distance=" + this.distance
                + ", is_waypoint=" + this.isWaypoint
                + ", isonewaystreet=" + this.isOneWayStreet
                + ", latitude=" + this.latitude
                + ", longitude=" + this.longitude
                + ", osmid=" + this.osmid
                + ", pgroutingid=" + this.pgroutingId
                + ", region=" + this.region
                + ", roadtype=" + this.roadType
                + ", segmentidx=" + this.segmentIdx
                + ", speed=" + this.speed
                + ", speedlimit=" + this.speedLimit
                + ", streetname=" + this.streetName
                + ", surface=" + this.surface
                + ", waypoint_timestamp=" + this.waypointTimestamp
                + ", speed_v2=" + this.speedV2 + "}";
    }
}
