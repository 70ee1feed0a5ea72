// Stand-in for the driving-detection SDK's merged Thrift builder of two-field structs (kind = the struct it builds); holds the fields while a struct is read.
package unnamed;

public final class DualValueBuilder {
    public final int kind;
    public Object first;
    public Object second;

    public DualValueBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}
