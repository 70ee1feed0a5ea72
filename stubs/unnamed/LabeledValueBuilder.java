// Stand-in for the driving-detection SDK's merged Thrift builder of the labelled value struct (kind = the struct it builds).
package unnamed;

public final class LabeledValueBuilder {
    public final int kind;
    public Double value;
    public String label;

    public LabeledValueBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}
