// Stand-in for the driving-detection SDK's merged Thrift builder of two-number structs (kind = the struct it builds).
package unnamed;

public final class PairBuilder {
    public final int kind;
    public Object first;
    public Object second;

    public PairBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}
