// Stand-in for the driving-detection SDK's Thrift union of a sensor message (field 1) or a four-string record (field 2), which SensorUnionAdapter reads and writes.
package unnamed;

public final class SensorUnion {
    public final SensorMessage sensorMessage;
    public final TextRecord details;

    public SensorUnion(SensorUnionBuilder builder) {
        this.sensorMessage = builder.sensorMessage;
        this.details = builder.payload;
    }
}
