// Stand-in for the driving-detection SDK's builder of the Thrift struct BoundsMessage (read by ProtoCodec2 kind 8).
package unnamed;

public final class BoundsBuilder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
