/*
 * Immutable value object holding one metadata map taken from a StringMapBuilder; equality, hashing
 * and the text form all depend on that map alone.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BikingProperties implements ValueObject {
    public final Map metadata;

    public BikingProperties(StringMapBuilder builder) {
        HashMap values = builder.values;
        // A null builder map stays null. Otherwise the map is wrapped in a read-only view rather
        // than copied, so later changes to the builder's HashMap still show through here.
        this.metadata = values == null ? null : Collections.unmodifiableMap(values);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other == null) {
            return false;
        } else if(!(other instanceof BikingProperties)) {
            return false;
        } else {
            BikingProperties that = (BikingProperties)other;
            Map ours = this.metadata;
            Map theirs = that.metadata;
            // Two instances are equal when their maps are the same reference (both null included)
            // or the non-null maps are equal by content.
            return ours == theirs || ours != null && ours.equals(theirs);
        }
    }

    @Override
    public final int hashCode() {
        Map map = this.metadata;
        // A null map counts as 0, and the result is (mapHash XOR 0x1000193) * -2128831035 with int
        // overflow wrapping.
        return ((map == null ? 0 : map.hashCode()) ^ 0x1000193) * -2128831035;
    }

    @Override
    public final String toString() {
        return StringHelper.finish(new StringBuilder("BikingProperties{metadata="), this.metadata, "}");
    }
}
