/*
 * Immutable value pairing a low-battery flag with a byte percentage threshold, both cast from a
 * LowStateBuilder's fields. equals, hashCode and toString all use both fields, and one shared
 * adapter is created when the class loads.
 */
package unnamed;

import com.dortelor.core.model.events.ThriftBool;

public final class BatteryLevelState
implements ValueObject {

    public static final BatteryLevelAdapter ADAPTER;
    public final ThriftBool isLow;
    public final Byte percentThreshold;

    public BatteryLevelState(final LowStateBuilder cc) {
        this.isLow = (ThriftBool) cc.isLow;
        this.percentThreshold = (Byte) cc.percentThreshold;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof BatteryLevelState)) {
            return false;
        }
        final BatteryLevelState batteryLevelState = (BatteryLevelState) o;
        // Unless the two references are identical, each field of this object is dereferenced, so
        // both fields are expected to be non-null.
        return (this.isLow == batteryLevelState.isLow || this.isLow.equals(batteryLevelState.isLow)) && (this.percentThreshold == batteryLevelState.percentThreshold || this.percentThreshold.equals(batteryLevelState.percentThreshold));
    }

    public final int hashCode() {
        // Starts from 16777619, XORs in each field's hash and multiplies by -2128831035 after each
        // step, with int overflow wrapping, so swapping field order changes the result.
        return ((16777619 ^ this.isLow.hashCode()) * -2128831035 ^ this.percentThreshold.hashCode()) * -2128831035;
    }

    public final String toString() {
        return "LowBatteryLevelState{is_low=" + this.isLow + ", percent_threshold=" + this.percentThreshold + "}";
    }

    static {
        ADAPTER = new BatteryLevelAdapter();
    }
}
