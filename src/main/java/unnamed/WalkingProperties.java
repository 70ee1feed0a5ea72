/*
 * Immutable wrapper around a metadata map taken from a builder, with equality and hashing based on
 * the map's contents.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class WalkingProperties implements ValueObject {

    public final Map metadata;

    public WalkingProperties(CompositeCallback builder) {
        // The builder's target must be a HashMap or null; unmodifiableMap returns a read-only
        // view, not a copy, so later changes to the builder's map still show here.
        HashMap map = (HashMap) builder.target;
        this.metadata = map == null ? null : Collections.unmodifiableMap(map);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof WalkingProperties)) {
            return false;
        }
        Map map = this.metadata;
        Map map2 = ((WalkingProperties) obj).metadata;
        if (map != map2) {
            // Map.equals compares entries, so two distinct maps with the same entries are equal;
            // null matches only null.
            return map != null && map.equals(map2);
        }
        return true;
    }

    public final int hashCode() {
        Map map = this.metadata;
        return ((map == null ? 0 : map.hashCode()) ^ 16777619) * (-2128831035);
    }

    public final String toString() {
        return MiscUtils.appendMapAndString(new StringBuilder("WalkingProperties{metadata="), this.metadata, "}");
    }
}
