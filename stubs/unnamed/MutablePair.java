// Stand-in for the driving-detection SDK's merged Thrift builder with two struct slots (kind = the struct it builds: 21 SdkActivatedEdge in IntLimiter type 14).
package unnamed;

public final class MutablePair {
    public final int kind;
    public Object first;
    public Object second;

    public MutablePair(int kind) {
        this.kind = kind;
    }
}
