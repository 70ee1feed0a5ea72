// Stand-in for the driving-detection SDK's Thrift measurement struct (fields 1 to 3, all optional structs).
package unnamed;

public final class Measurement {
    public final PrimaryReading primary;
    public final SecondaryReading secondary;
    public final LabeledValue labeled;

    public Measurement(MeasurementBuilder builder) {
        this.primary = builder.primary;
        this.secondary = builder.secondary;
        this.labeled = builder.labeled;
    }
}
