/*
 * Immutable value object for hard event detection settings, built from a PersonPropertyBuilder.
 * The builder's value becomes the enabled flag, and its owner map becomes the peak check
 * configuration. FACTORY is a shared ThriftEventAdapter created with code 26. equals, hashCode and
 * toString all use the same two fields, so equal configs hash alike.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HardEventDetectionConfig implements ValueObject
{
    public static final ThriftEventAdapter FACTORY = new ThriftEventAdapter(26);
    
    public final Boolean enabled;
    
    public final Map peakCheckConfig;
    
    public HardEventDetectionConfig( final PersonPropertyBuilder personPropertyBuilder) {
        // The builder's value must be a Boolean and its owner a HashMap (or null), otherwise the
        // casts throw ClassCastException.
        this.enabled = (Boolean)personPropertyBuilder.value;
        final HashMap owner = (HashMap)personPropertyBuilder.owner;
        // unmodifiableMap wraps the map without copying it, so later changes to the builder's map
        // still show through this field.
        this.peakCheckConfig = ((owner == null) ? null : Collections.unmodifiableMap((Map<?, ?>)owner));
    }
    
    @Override
    public final boolean equals( final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof HardEventDetectionConfig)) {
            return false;
        }
        final HardEventDetectionConfig hardEventDetectionConfig = (HardEventDetectionConfig)o;
        final Boolean enabled = this.enabled;
        final Boolean enabled2 = hardEventDetectionConfig.enabled;
        // enabled is dereferenced whenever the two references differ. A null enabled on this side
        // therefore throws NullPointerException unless the other side is also null.
        if (enabled == enabled2 || enabled.equals(enabled2)) {
            final Map peakCheckConfig = this.peakCheckConfig;
            final Map peakCheckConfig2 = hardEventDetectionConfig.peakCheckConfig;
            if (peakCheckConfig == peakCheckConfig2 || peakCheckConfig != null && peakCheckConfig.equals(peakCheckConfig2)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final int hashCode = this.enabled.hashCode();
        final Map peakCheckConfig = this.peakCheckConfig;
        int hashCode2;
        if (peakCheckConfig == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = peakCheckConfig.hashCode();
        }
        // Same xor-then-multiply mixing as UnionVariantE over the two fields, with a null
        // peakCheckConfig counted as 0. enabled must be non-null here.
        return ((hashCode ^ 0x1000193) * -2128831035 ^ hashCode2) * -2128831035;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("HardEventDetectionConfiguration{enabled=");
        sb.append(this.enabled);
        sb.append(", peak_check_config=");
        sb.append(this.peakCheckConfig);
        sb.append("}");
        return sb.toString();
    }
}
