/*
 * An immutable value holding three settings copied from a builder. Going by the toString labels,
 * these are the minimum foreground trigger interval in minutes and the low battery and low disk
 * space thresholds in percent. equals and hashCode both cover all three fields. FACTORY is one
 * shared adapter instance.
 */
package unnamed;

public final class StatusUpdateConfig implements ValueObject {
    public static final StatusUpdateConfigAdapter FACTORY = new StatusUpdateConfigAdapter();
    public final Short minForegroundInterval;
    public final Byte lowBatteryThreshold;
    public final Byte lowDiskSpaceThreshold;

    public StatusUpdateConfig(StatusUpdateConfigBuilder apiRequest) {
        // Each builder value is cast to its wrapper type, so a value of another type throws
        // ClassCastException here.
        this.minForegroundInterval = (Short) apiRequest.minForegroundInterval;
        this.lowBatteryThreshold = (Byte) apiRequest.lowBatteryThreshold;
        this.lowDiskSpaceThreshold = (Byte) apiRequest.lowDiskSpaceThreshold;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof StatusUpdateConfig)) {
            return false;
        }
        StatusUpdateConfig statusUpdateConfig = (StatusUpdateConfig) obj;
        Short sh = this.minForegroundInterval;
        Short sh2 = statusUpdateConfig.minForegroundInterval;
        // The identity test also covers two nulls; otherwise equals is called on this object's
        // value, which must then be non-null.
        if (sh == sh2 || sh.equals(sh2)) {
            Byte b = this.lowBatteryThreshold;
            Byte b2 = statusUpdateConfig.lowBatteryThreshold;
            if (b == b2 || b.equals(b2)) {
                Byte b3 = this.lowDiskSpaceThreshold;
                Byte b4 = statusUpdateConfig.lowDiskSpaceThreshold;
                return b3 == b4 || b3.equals(b4);
            }
        }
        return false;
    }

    public final int hashCode() {
        // hashCode dereferences all three fields, so all must be non-null here.
        int hashCode = this.minForegroundInterval.hashCode();
        int hashCode2 = this.lowBatteryThreshold.hashCode();
        // Each field's hash is XORed in and the running value is multiplied by the same constant,
        // so swapping two field values generally changes the hash.
        int hashCode3 = (((hashCode ^ 0x1000193) * (-2128831035)) ^ hashCode2) * (-2128831035);
        return (hashCode3 ^ this.lowDiskSpaceThreshold.hashCode()) * (-2128831035);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StatusUpdateConfig{minimum_app_foreground_trigger_interval_in_minutes=");
        sb.append(this.minForegroundInterval);
        sb.append(", low_battery_level_state_percent_threshold=");
        sb.append(this.lowBatteryThreshold);
        sb.append(", low_disk_space_state_percent_threshold=");
        return StringUtils.appendAndBuild(sb, this.lowDiskSpaceThreshold, "}");
    }
}
