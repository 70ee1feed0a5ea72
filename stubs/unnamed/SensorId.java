// Stand-in for the driving-detection SDK's Thrift union of a sensor id (field 1, string); SdkStructAdapter kind 21 reads and writes it.
package unnamed;

public final class SensorId {
    public static final SdkStructAdapter ADAPTER = new SdkStructAdapter(21);

    public final String value;

    public SensorId(SensorIdBuilder builder) {
        this.value = builder.value;
    }
}
