// Stand-in for the driving-detection SDK's Thrift union of a sensor id (field 1, string); MediaHelper kind 21 reads and writes it.
package unnamed;

public final class SensorId {
    public static final MediaHelper ADAPTER = new MediaHelper(21);

    public final String value;

    public SensorId(SensorIdBuilder builder) {
        this.value = builder.value;
    }
}
