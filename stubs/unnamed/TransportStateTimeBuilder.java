// Stand-in for the driving-detection SDK's merged Thrift builder of TransportStateTime (the int is the caller's builder kind).
package unnamed;

public final class TransportStateTimeBuilder {
    public final int kind;
    public Long second;

    public TransportStateTimeBuilder(int kind) {
        this.kind = kind;
    }
}
