/*
 * An immutable location value copied out of a GeoLocationBuilder. The constructor casts the
 * builder's untyped fields to typed boxed values, and equals, hashCode and toString cover all six
 * fields. Latitude and longitude are used without null checks, while the two accuracies, elevation
 * and provider are allowed to be null.
 */
package unnamed;

import com.dortelor.core.model.thrift.LocationProvider;

public final class GeoLocation implements ValueObject {

    public static final GeoLocationCreator CREATOR = new GeoLocationCreator();

    public final Integer latitude;

    public final Integer longitude;

    public final Short horizontalAccuracy;

    public final Short verticalAccuracy;

    public final Short elevation;

    public final LocationProvider provider;

    /**
     * Each cast throws ClassCastException if the builder field holds a value of a different type.
     */
    public GeoLocation(GeoLocationBuilder builder) {
        latitude = (Integer) builder.latitude;
        longitude = (Integer) builder.longitude;
        horizontalAccuracy = (Short) builder.horizontalAccuracy;
        verticalAccuracy = (Short) builder.verticalAccuracy;
        elevation = (Short) builder.elevation;
        provider = (LocationProvider) builder.provider;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (!(o instanceof GeoLocation)) {
            return false;
        }

        final GeoLocation other = (GeoLocation) o;

        // The first test catches the same reference or two nulls. Otherwise latitude is
        // dereferenced, so this path expects it to be non-null; longitude below works the same
        // way.
        if (!(latitude == other.latitude || latitude.equals(other.latitude))) {
            return false;
        }

        if (!(longitude == other.longitude || longitude.equals(other.longitude))) {
            return false;
        }

        // Two nullable fields match if both are null, if they are the same reference, or if equals
        // says so. The same pattern is used for verticalAccuracy, elevation and provider.
        if (!(horizontalAccuracy == other.horizontalAccuracy || horizontalAccuracy != null && horizontalAccuracy
                .equals(other.horizontalAccuracy))) {
            return false;
        }

        if (!(verticalAccuracy == other.verticalAccuracy || verticalAccuracy != null && verticalAccuracy
                .equals(other.verticalAccuracy))) {
            return false;
        }

        if (!(elevation == other.elevation || elevation != null && elevation
                .equals(other.elevation))) {
            return false;
        }

        if (!(provider == other.provider || provider != null && provider
                .equals(other.provider))) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Each field's hash is XORed into the running value, which is then multiplied by the same
        // constant, with int overflow wrapping. Null fields contribute 0. Because the steps
        // multiply, field order matters: swapping the latitude and longitude values usually
        // changes the result.
        int hashCode = 0x1000193;

        hashCode = (hashCode ^ latitude.hashCode()) * 0x811c9dc5;

        hashCode = (hashCode ^ longitude.hashCode()) * 0x811c9dc5;

        hashCode = (hashCode ^
                (horizontalAccuracy == null ? 0 : horizontalAccuracy.hashCode())) * 0x811c9dc5;

        hashCode = (hashCode ^
                (verticalAccuracy == null ? 0 : verticalAccuracy.hashCode())) * 0x811c9dc5;

        hashCode = (hashCode ^ (elevation == null ? 0 : elevation.hashCode())) * 0x811c9dc5;

        hashCode = (hashCode ^ (provider == null ? 0 : provider.hashCode())) * 0x811c9dc5;

        return hashCode;
    }

    /**
     * The labels use snake_case names such as horizontal_accuracy, not the Java field names.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        sb.append("GeoLocation{");

        sb.append("latitude=");
        sb.append(latitude);
        sb.append(", longitude=");
        sb.append(longitude);
        sb.append(", horizontal_accuracy=");
        sb.append(horizontalAccuracy);
        sb.append(", vertical_accuracy=");
        sb.append(verticalAccuracy);
        sb.append(", elevation=");
        sb.append(elevation);
        sb.append(", provider=");
        sb.append(provider);
        sb.append("}");

        return sb.toString();
    }
}
