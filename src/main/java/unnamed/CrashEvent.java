/*
 * Immutable record of one crash reading, filled once from a CrashEventBuilder in the constructor.
 * equals, hashCode and toString each walk the same eight fields in the same order, so a new field
 * has to be added to all three and to the constructor. Any field may be null, and every method
 * handles null explicitly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CrashEvent implements ValueObject {
    public static final ProtoSerializer CREATOR = new ProtoSerializer(7);
    public final List historicLocations;
    public final GeoPoint location;
    public final Short deltaV;
    public final Short speedAtImpact;
    public final Short confidence;
    public final List models;
    public final String crashSeverity;
    public final Short maxMagnitude;

    /**
     * Builder fields are read as Object and cast, so a value of the wrong type fails here with a
     * ClassCastException. Collections.unmodifiableList returns a read-only view, not a copy, so
     * later changes to the builder's lists still show through. A null list stays null and does not
     * become empty.
     */
    public CrashEvent(CrashEventBuilder insightsViewHolder) {
        super();
        this.location = (GeoPoint) insightsViewHolder.location;
        Object modelList = insightsViewHolder.models;
        // The builder's models value must be an ArrayList, not just any List, or this cast throws.
        this.models = modelList == null ? null : Collections.unmodifiableList(((ArrayList) modelList));
        this.maxMagnitude = (Short) insightsViewHolder.magnitude;
        this.confidence = (Short) insightsViewHolder.confidence;
        this.speedAtImpact = (Short) insightsViewHolder.speedAtImpact;
        this.deltaV = (Short) insightsViewHolder.deltaV;
        List historicList = (List) insightsViewHolder.historicLocations;
        this.historicLocations = historicList != null ? Collections.unmodifiableList(historicList) : null;
        this.crashSeverity = (String) insightsViewHolder.crashSeverity;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null) {
            return false;
        }
        if(!(obj instanceof CrashEvent)) {
            return false;
        }
        if(this.location != ((CrashEvent)obj).location && (this.location == null || !this.location.equals(((CrashEvent)obj).location))) {
            return false;
        }
        if(this.models != ((CrashEvent)obj).models && (this.models == null || !this.models.equals(((CrashEvent)obj).models))) {
            return false;
        }
        if(this.maxMagnitude != ((CrashEvent)obj).maxMagnitude && (this.maxMagnitude == null || !this.maxMagnitude.equals(((CrashEvent)obj).maxMagnitude))) {
            return false;
        }
        if(this.confidence != ((CrashEvent)obj).confidence && (this.confidence == null || !this.confidence.equals(((CrashEvent)obj).confidence))) {
            return false;
        }
        if(this.speedAtImpact != ((CrashEvent)obj).speedAtImpact && (this.speedAtImpact == null || !this.speedAtImpact.equals(((CrashEvent)obj).speedAtImpact))) {
            return false;
        }
        if(this.deltaV != ((CrashEvent)obj).deltaV && (this.deltaV == null || !this.deltaV.equals(((CrashEvent)obj).deltaV))) {
            return false;
        }
        if(this.historicLocations != ((CrashEvent)obj).historicLocations && (this.historicLocations == null || !this.historicLocations.equals(((CrashEvent)obj).historicLocations))) {
            return false;
        }
        return this.crashSeverity == ((CrashEvent)obj).crashSeverity || (this.crashSeverity != null && this.crashSeverity.equals(((CrashEvent)obj).crashSeverity));
    }

    @Override
    public final int hashCode() {
        // Each field's hash, or 0 for null, is XORed into the running value, and the result is
        // multiplied by the same constant. Fields go in the order equals uses, so objects that are
        // equal under equals always get equal hashes.
        int hash = ((this.location == null ? 0 : this.location.hashCode()) ^ 0x1000193) * (-2128831035);
        hash = (hash ^ (this.models == null ? 0 : this.models.hashCode())) * (-2128831035);
        hash = (hash ^ (this.maxMagnitude == null ? 0 : this.maxMagnitude.hashCode())) * (-2128831035);
        hash = (hash ^ (this.confidence == null ? 0 : this.confidence.hashCode())) * (-2128831035);
        hash = (hash ^ (this.speedAtImpact == null ? 0 : this.speedAtImpact.hashCode())) * (-2128831035);
        hash = (hash ^ (this.deltaV == null ? 0 : this.deltaV.hashCode())) * (-2128831035);
        hash = (hash ^ (this.historicLocations == null ? 0 : this.historicLocations.hashCode())) * (-2128831035);
        return ((this.crashSeverity == null ? 0 : this.crashSeverity.hashCode()) ^ hash) * (-2128831035);
    }

    @Override
    public final String toString() {
        // The labels are snake_case names that differ from the Java field names, and a null field
        // prints as "null".
        StringBuilder sb = new StringBuilder("CrashEvent{location=");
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
        sb.append(", historic_locations=");
        sb.append(this.historicLocations);
        sb.append(", crash_severity=");
        return StringUtils2.appendAndBuild(sb, this.crashSeverity, "}");
    }
}
