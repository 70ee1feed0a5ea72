// Stand-in for the driving-detection SDK's builder of the Thrift measurement struct.
package unnamed;

public final class MeasurementBuilder {
    public PrimaryReading primary;
    public SecondaryReading secondary;
    public LabeledValue labeled;
}
