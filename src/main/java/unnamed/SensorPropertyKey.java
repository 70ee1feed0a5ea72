/*
 * Value key naming one property of one sensor, taken from a ConfigBuilder's id and property. Its
 * equality, hashing and text form rest on exactly those two fields.
 */
package unnamed;

public final class SensorPropertyKey implements ValueObject {

    public final SensorId sensorId;
    public final SensorProperty property;

    /**
     * Shared adapter created once when the class loads; none of this key's own methods read it.
     */
    public static final SdkStructAdapter propertyAdapter = new SdkStructAdapter(23);

    public SensorPropertyKey(ConfigBuilder builder) {
        this.sensorId = builder.id;
        this.property = builder.property;
    }

    @Override
    public boolean equals(Object o) {
        // self check
        if (this == o) { return true; }
        // null check
        if (o == null) { return false; }
        // type check and cast
        if (!(o instanceof SensorPropertyKey)) { return false; }
        SensorPropertyKey key = (SensorPropertyKey) o;
        // field comparison
        return (this.sensorId == key.sensorId || this.sensorId.equals(key.sensorId)) &&
                (this.property == key.property || this.property.equals(key.property));
    }

    @Override
    public int hashCode() {
        // FNV-style mixing of both fields
        return ((this.sensorId.hashCode() ^ 0x1000193) * -2128831035 ^ this.property.hashCode()) * -2128831035;
    }

    @Override
    public String toString() {
        return "SensorProperty{" +
                "id=" + this.sensorId +
                ", property=" + this.property +
                '}';
    }
}
