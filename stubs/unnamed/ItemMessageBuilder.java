// Stand-in for the driving-detection SDK's merged Thrift builder of the point-of-interest struct (kind = the struct it builds).
package unnamed;

public final class ItemMessageBuilder {
    public final int kind;
    public NameMessage name;
    public GeometryMessage geometry;

    public ItemMessageBuilder(int kind) {
        this.kind = kind;
    }
}
