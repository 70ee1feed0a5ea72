// Stand-in for the driving-detection SDK's merged Thrift builder of the location event struct (kind = the struct it builds).
package unnamed;

public final class FieldBuilder {
    public final int kind;
    public LocationRecord location;

    public FieldBuilder(int kind) {
        this.kind = kind;
    }
}
