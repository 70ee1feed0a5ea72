// Stand-in for the driving-detection SDK's builder of the three-axis i16 struct UnionVariantD (IndexedAdapter kind 0): x, y and z, fields 1 to 3.
package unnamed;

public final class UnionVariantDBuilder {
    public Short x;
    public Short y;
    public Short z;
}
