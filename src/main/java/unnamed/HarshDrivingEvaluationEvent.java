/*
 * Immutable record of one harsh-driving evaluation, filled once from a builder. Equality, hashing
 * and the text form all cover the same seven fields, so two events that are equal also have equal
 * hash codes.
 */
package unnamed;

import com.dortelor.core.model.events.ThriftBool;

public final class HarshDrivingEvaluationEvent implements ValueObject {
    public static final HarshDrivingFactory FACTORY = new HarshDrivingFactory();
    /**
     * Treated as required: equals and hashCode call methods on it with no null check, so a null
     * value here throws NullPointerException.
     */
    public final ThriftBool harshDriving;
    public final Byte type;
    public final Byte confidence;
    public final Double magnitude;
    public final Long peakTime;
    public final Byte typeMotorcycle;
    public final Byte confidenceMotorcycle;

    public HarshDrivingEvaluationEvent(HarshDrivingEvaluationEventBuilder builder) {
        this.harshDriving = builder.harshDriving;
        this.type = builder.type;
        this.confidence = builder.confidence;
        this.magnitude = builder.magnitude;
        this.peakTime = builder.peakTime;
        this.typeMotorcycle = builder.typeMotorcycle;
        this.confidenceMotorcycle = builder.confidenceMotorcycle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof HarshDrivingEvaluationEvent)) {
            return false;
        }
        HarshDrivingEvaluationEvent harshDrivingEvaluationEvent = (HarshDrivingEvaluationEvent) obj;
        ThriftBool thriftBool = this.harshDriving;
        ThriftBool thriftBool2 = harshDrivingEvaluationEvent.harshDriving;
        // Two fields match when they are the same reference or when this side's value equals the
        // other; a null on this side against a non-null on the other side throws.
        if (thriftBool != thriftBool2 && !thriftBool.equals(thriftBool2)) {
            return false;
        }
        Byte b = this.type;
        Byte b2 = harshDrivingEvaluationEvent.type;
        // Null-safe check used for every optional field: both null counts as equal, and one null
        // against a value counts as different.
        if (b != b2 && (b == null || !b.equals(b2))) {
            return false;
        }
        Byte b3 = this.confidence;
        Byte b4 = harshDrivingEvaluationEvent.confidence;
        if (b3 != b4 && (b3 == null || !b3.equals(b4))) {
            return false;
        }
        Double d = this.magnitude;
        Double d2 = harshDrivingEvaluationEvent.magnitude;
        // Double.equals compares bit patterns, so NaN matches NaN while 0.0 and -0.0 count as
        // different, unlike ==.
        if (d != d2 && (d == null || !d.equals(d2))) {
            return false;
        }
        Long l = this.peakTime;
        Long l2 = harshDrivingEvaluationEvent.peakTime;
        if (l != l2 && (l == null || !l.equals(l2))) {
            return false;
        }
        Byte b5 = this.typeMotorcycle;
        Byte b6 = harshDrivingEvaluationEvent.typeMotorcycle;
        if (b5 != b6 && (b5 == null || !b5.equals(b6))) {
            return false;
        }
        Byte b7 = this.confidenceMotorcycle;
        Byte b8 = harshDrivingEvaluationEvent.confidenceMotorcycle;
        if (b7 != b8 && (b7 == null || !b7.equals(b8))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running value with the next field's hash and multiplies by the same
        // constant, and int overflow wraps silently. The first step seeds the running value with
        // 16777619.
        int hashCode = (this.harshDriving.hashCode() ^ 16777619) * -2128831035;
        Byte b = this.type;
        // A null optional field contributes 0 but still goes through the multiply, so field order
        // affects the result: swapping the type and confidence values usually changes the hash.
        int hashCode2 = (hashCode ^ (b == null ? 0 : b.hashCode())) * -2128831035;
        Byte b2 = this.confidence;
        int hashCode3 = (hashCode2 ^ (b2 == null ? 0 : b2.hashCode())) * -2128831035;
        Double d = this.magnitude;
        int hashCode4 = (hashCode3 ^ (d == null ? 0 : d.hashCode())) * -2128831035;
        Long l = this.peakTime;
        int hashCode5 = (hashCode4 ^ (l == null ? 0 : l.hashCode())) * -2128831035;
        Byte b3 = this.typeMotorcycle;
        int hashCode6 = (hashCode5 ^ (b3 == null ? 0 : b3.hashCode())) * -2128831035;
        Byte b4 = this.confidenceMotorcycle;
        // The last field uses the same null-as-0 rule, written out as a separate branch.
        int i = 0;
        if (b4 != null) {
            i = b4.hashCode();
        }
        return (hashCode6 ^ i) * -2128831035;
    }

    @Override
    public final String toString() {
        // Labels use is_harsh_driving and peak_time rather than the field names, so text parsed
        // from this output must use these keys.
        StringBuilder sb = new StringBuilder("HarshDrivingEvaluationEvent{is_harsh_driving=");
        sb.append(this.harshDriving);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", magnitude=");
        sb.append(this.magnitude);
        sb.append(", peak_time=");
        sb.append(this.peakTime);
        sb.append(", typeMotorcycle=");
        sb.append(this.typeMotorcycle);
        sb.append(", confidenceMotorcycle=");
        return StringUtils.appendAndClose(sb, this.confidenceMotorcycle, "}");
    }
}
