/*
 * Immutable value holding two longs and a set, compared field by field. equals and hashCode both
 * use all three fields, so instances with equal numbers and equal sets can stand in for each other
 * as map keys or set members.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    /**
     * Stored as passed with no copy, so later changes to the set also change equality and hash. A
     * null set makes equals and hashCode throw.
     */
    public final Set flags;

    public ConfigValue(long j, long j2, Set set) {
        this.delta = j;
        this.maxAllowedDelay = j2;
        this.flags = set;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConfigValue)) {
            return false;
        }
        ConfigValue configValue = (ConfigValue) obj;
        if ((this.delta != configValue.delta || this.maxAllowedDelay != configValue.maxAllowedDelay || !this.flags.equals(configValue.flags))) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        long j = this.delta;
        long j2 = this.maxAllowedDelay;
        // Each long is folded to an int as its high half XOR its low half, the same way
        // Long.hashCode does. The three parts are chained by XOR and multiplication by 1000003, so
        // field order affects the result.
        return (((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.flags.hashCode());
    }

    @Override
    public final String toString() {
        long j = this.delta;
        long j2 = this.maxAllowedDelay;
        Set set = this.flags;
        // 82 is only the starting capacity; the builder grows if the set's text is longer.
        StringBuilder stringBuilder = new StringBuilder(82);
        stringBuilder.append("ConfigValue{delta=");
        stringBuilder.append(j);
        stringBuilder.append(", maxAllowedDelay=");
        stringBuilder.append(j2);
        stringBuilder.append(", flags=");
        stringBuilder.append(set);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
