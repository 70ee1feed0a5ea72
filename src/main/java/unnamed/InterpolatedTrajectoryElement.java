/*
 * Immutable latitude and longitude pair copied from a RecordBuilder, with null-aware value
 * equality and a hash built from both coordinates.
 */
package unnamed;

public final class InterpolatedTrajectoryElement implements ValueObject {

    public final Double latitude;
    public final Double longitude;

    public InterpolatedTrajectoryElement(RecordBuilder recordBuilder) {
        // The builder fields are cast to Double, so a non-null value of any other type throws
        // ClassCastException here.
        this.latitude = (Double) recordBuilder.latitude;
        this.longitude = (Double) recordBuilder.longitude;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof InterpolatedTrajectoryElement)) {
            return false;
        }
        InterpolatedTrajectoryElement interpolatedTrajectoryElement = (InterpolatedTrajectoryElement) obj;
        Double d = this.latitude;
        Double d2 = interpolatedTrajectoryElement.latitude;
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ; two
        // nulls count as equal.
        if (d != d2 && (d == null || !d.equals(d2))) {
            return false;
        }
        Double d3 = this.longitude;
        Double d4 = interpolatedTrajectoryElement.longitude;
        if (d3 != d4) {
            return d3 != null && d3.equals(d4);
        }
        return true;
    }

    public final int hashCode() {
        Double d = this.latitude;
        // A null coordinate contributes 0; each hash is XORed in and the running value multiplied
        // by the same constant, so equal pairs hash equally.
        int hashCode = ((d == null ? 0 : d.hashCode()) ^ 16777619) * (-2128831035);
        Double d2 = this.longitude;
        return ((d2 != null ? d2.hashCode() : 0) ^ hashCode) * (-2128831035);
    }

    public final String toString() {
        return "InterpolatedTrajectoryElement{latitude=" + this.latitude + ", longitude=" + this.longitude + "}";
    }
}
