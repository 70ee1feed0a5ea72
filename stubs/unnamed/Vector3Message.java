// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoAdapter2 kind 0): three required i16 axes, with its adapter.
package unnamed;

public final class Vector3Message {
    public static final ProtoAdapter2 ADAPTER = new ProtoAdapter2(0);
    public final Short x;
    public final Short y;
    public final Short z;

    public Vector3Message(TripleHolder holder) {
        this.x = (Short) holder.first;
        this.y = (Short) holder.second;
        this.z = (Short) holder.third;
    }
}
