// Stand-in for the driving-detection SDK's merged Thrift builder with three slots (kind = the struct it builds).
package unnamed;

public final class TripleHolder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public TripleHolder(int kind) {
        this.kind = kind;
    }
}
