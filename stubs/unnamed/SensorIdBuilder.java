// Stand-in for the driving-detection SDK's Thrift builder of the sensor id union.
package unnamed;

public final class SensorIdBuilder {
    public String value;
}
