// Stand-in for the driving-detection SDK's merged Thrift builder (kind = the struct it builds) of the sensor union: a sensor message or a four-string record, held while SensorUnionAdapter reads it.
package unnamed;

public final class SensorUnionBuilder {
    public final int kind;
    public SensorMessage sensorMessage;
    public TextRecord payload;

    public SensorUnionBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}
