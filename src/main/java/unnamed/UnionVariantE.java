/*
 * Immutable value object for a crash event, built from a CrashMessageBuilder: a location, a list
 * of models and four small numeric readings. Any field may be null. equals compares all six
 * null-safely, hashCode mixes all six with null counted as 0, and toString prints them under
 * snake_case keys. FACTORY is a shared ProtoMessageCodec created with code 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UnionVariantE implements ValueObject
{
    public static final ProtoMessageCodec FACTORY = new ProtoMessageCodec(0);
    /**
     * Null when the builder had no location.
     */
    public final CrashLocation location;
   
    public final List models;
    /**
     * maxMagnitude, speedAtImpact and deltaV are Short and confidence is a Byte, so each value is
     * limited to the range of its type.
     */
    public final Short maxMagnitude;
   
    public final Byte confidence;
    public final Short speedAtImpact;
   
    public final Short deltaV;
    
    public UnionVariantE( final CrashMessageBuilder messageBuilder) {
        // The builder's location must be a CrashLocation and its models an ArrayList, or null;
        // otherwise the casts throw ClassCastException.
        this.location = (CrashLocation)messageBuilder.location;
        final ArrayList modelList = (ArrayList)messageBuilder.models;
        // The model list is copied, then wrapped: unmodifiableList is a read-only view of a private
        // copy, so later changes to the builder's list do not show through.
        this.models = ((modelList == null) ? null :Collections.unmodifiableList((List<? extends Object>)new ArrayList(modelList)));
        this.maxMagnitude = messageBuilder.maxMagnitude;
        this.confidence = messageBuilder.confidence;
        this.speedAtImpact = messageBuilder.speedAtImpact;
        this.deltaV = messageBuilder.deltaV;
    }
    
    @Override
    public final boolean equals( final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof UnionVariantE)) {
            return false;
        }
        final UnionVariantE unionVariantE = (UnionVariantE)o;
        final CrashLocation location = this.location;
        final CrashLocation location2 = unionVariantE.location;
        // A field pair matches when both sides are the same reference, which covers both null, or
        // when the left is non-null and equals the right. All six fields must match, checked in
        // declaration order, and the first mismatch falls through to return false.
        if (location == location2 || location != null && location.equals(location2)) {
            final List models = this.models;
            final List models2 = unionVariantE.models;
            // List equality compares element by element in order, so the same models in a
            // different order are not equal.
            if (models == models2 || models != null && models.equals(models2)) {
                final Short maxMagnitude = this.maxMagnitude;
                final Short maxMagnitude2 = unionVariantE.maxMagnitude;
                if (maxMagnitude == maxMagnitude2 || maxMagnitude != null && maxMagnitude.equals(maxMagnitude2)) {
                    final Byte confidence = this.confidence;
                    final Byte confidence2 = unionVariantE.confidence;
                    if (confidence == confidence2 || confidence != null && confidence.equals(confidence2)) {
                        final Short speedAtImpact = this.speedAtImpact;
                        final Short speedAtImpact2 = unionVariantE.speedAtImpact;
                        if (speedAtImpact == speedAtImpact2 || speedAtImpact != null && speedAtImpact.equals(speedAtImpact2)) {
                            final Short deltaV = this.deltaV;
                            final Short deltaV2 = unionVariantE.deltaV;
                            if (deltaV == deltaV2 || deltaV != null && deltaV.equals(deltaV2)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Equal objects hash alike because equals and hashCode read the same six fields. The mix
        // is order-sensitive, so swapping two fields' values generally changes the hash.
        final CrashLocation location = this.location;
        // Starts at 0 and takes deltaV's hash only when deltaV is non-null, the same null-as-0
        // rule the other fields get through their if/else.
        int hashCode = 0;
        int hashCode2;
        if (location == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = location.hashCode();
        }
        final List models = this.models;
        int hashCode3;
        if (models == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = models.hashCode();
        }
        final Short maxMagnitude = this.maxMagnitude;
        int hashCode4;
        if (maxMagnitude == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = maxMagnitude.hashCode();
        }
        final Byte confidence = this.confidence;
        int hashCode5;
        if (confidence == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = confidence.hashCode();
        }
        final Short speedAtImpact = this.speedAtImpact;
        int hashCode6;
        if (speedAtImpact == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = speedAtImpact.hashCode();
        }
        final Short deltaV = this.deltaV;
        if (deltaV != null) {
            hashCode = deltaV.hashCode();
        }
        // FNV-style mixing of all field hashes
        return ((((((hashCode2 ^ 0x1000193) * -2128831035 ^ hashCode3) * -2128831035 ^ hashCode4) * -2128831035 ^ hashCode5) * -2128831035 ^ hashCode6) * -2128831035 ^ hashCode) * -2128831035;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Printed under the name CrashEvent with snake_case keys, and null fields print as null.
        sb.append("CrashEvent{location=");
        sb.append(this.location);
        sb.append(", models=");
        sb.append(this.models);
        sb.append(", max_magnitude=");
        sb.append(this.maxMagnitude);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", speed_at_impact=");
        sb.append(this.speedAtImpact);
        sb.append(", delta_v=");
        sb.append(this.deltaV);
        sb.append("}");
        return sb.toString();
    }
}
