// Stand-in for the driving-detection SDK's empty Thrift struct (no fields).
package unnamed;

public final class UnionVariantC {
    public Short third;
    public Object second;
    public Object first;
}
