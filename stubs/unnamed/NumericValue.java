// Stand-in for the driving-detection SDK's Thrift struct holding one optional double (field 1).
package unnamed;

public final class NumericValue {
    public final Double value;

    public NumericValue(ValueBuilder builder) {
        this.value = builder.value;
    }
}
