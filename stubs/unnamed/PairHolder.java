// Stand-in for the driving-detection SDK's merged Thrift builder with a primary and a secondary struct field (kind = the struct it builds).
package unnamed;

public final class PairHolder {
    public final int kind;
    public Object primary;
    public Object secondary;

    public PairHolder(int kind, boolean unused) {
        this.kind = kind;
    }
}
