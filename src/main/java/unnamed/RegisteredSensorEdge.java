/*
 * Value object pairing a SensorHub with a SensorNode; its equality, hash and text all come from
 * both fields.
 */
package unnamed;

public final class RegisteredSensorEdge implements ValueObject {

    public static final RegisteredSensorEdgeAdapter FACTORY = new RegisteredSensorEdgeAdapter();
    public final SensorHub hub;
    public final SensorNode sensor;

    /**
     * Takes first as the hub and second as the sensor; a pair holding other types throws
     * ClassCastException.
     */
    public RegisteredSensorEdge(CallbackHandler pair) {
        this.hub = (SensorHub) pair.first;
        this.sensor = (SensorNode) pair.second;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof RegisteredSensorEdge)) {
            return false;
        } else {
            RegisteredSensorEdge other = (RegisteredSensorEdge) obj;
            // Fields are compared by identity first and then by equals, so two edges are equal
            // only when both the hub and the sensor match.
            return (this.hub == other.hub || this.hub.equals(other.hub))
                    && (this.sensor == other.sensor || this.sensor.equals(other.sensor));
        }
    }


    @Override
    public final int hashCode() {
        int hash = ((this.hub.hashCode() ^ 16777619) * -2128831035 ^ this.sensor.hashCode()) * -2128831035;
        return hash;
    }


    @Override
    public final String toString() {
        return "RegisteredSensorEdge{hub=" + this.hub + ", sensor=" + this.sensor + "}";
    }


}
