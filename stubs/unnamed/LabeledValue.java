// Stand-in for the driving-detection SDK's Thrift struct of an optional double (field 1) and an optional label (field 2).
package unnamed;

public final class LabeledValue {
    public final Double value;
    public final String label;

    public LabeledValue(LabeledValueBuilder builder) {
        this.value = builder.value;
        this.label = builder.label;
    }
}
