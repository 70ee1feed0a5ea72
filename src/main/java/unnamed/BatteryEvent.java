/*
 * Holds three optional byte readings copied from a StructFieldsBuilder, and gives them value
 * equality, a hash that mixes the three fields in a fixed order, and a labelled text form.
 */
package unnamed;

public final class BatteryEvent implements ValueObject {
    public final Byte level;
    public final Byte chargingState;
    public final Byte chargingMethod;
    public static final ProtoAdapter hasher = new ProtoAdapter(5);

    public BatteryEvent(StructFieldsBuilder byteOptionalBuilder) {
        // Each builder field is cast to Byte, so a builder field holding any other type throws
        // ClassCastException here.
        this.level = (Byte) byteOptionalBuilder.level;
        this.chargingState = (Byte) byteOptionalBuilder.chargingState;
        this.chargingMethod = (Byte) byteOptionalBuilder.chargingMethod;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof BatteryEvent)) {
            return false;
        }
        BatteryEvent batteryEvent = (BatteryEvent) obj;
        Byte b = this.level;
        Byte b2 = batteryEvent.level;
        // level is compared by reference and then with equals called on this object's value. The
        // other two fields accept null on either side.
        if (b != b2 && !b.equals(b2)) {
            return false;
        }
        b = this.chargingState;
        b2 = batteryEvent.chargingState;
        if (b == b2 || (b != null && b.equals(b2))) {
            b = this.chargingMethod;
            b2 = batteryEvent.chargingMethod;
            if (b == b2 || (b != null && b.equals(b2))) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each step XORs one field's hash into the running value and multiplies by the same
        // constant. A null chargingState or chargingMethod adds 0, so events that are equal
        // produce equal hashes.
        return ((((((16777619 ^ this.level.hashCode()) * -2128831035) ^ (this.chargingState == null ? 0 : this.chargingState.hashCode())) * -2128831035) ^ (this.chargingMethod == null ? 0 : this.chargingMethod.hashCode())) * -2128831035);
    }

    public final String toString() {
        return StringUtils.appendAndFinish(new StringBuilder("BatteryEvent{level=").append(this.level).append(", charging_state=").append(this.chargingState)
                .append(", charging_method="), this.chargingMethod, "}");
    }
}
