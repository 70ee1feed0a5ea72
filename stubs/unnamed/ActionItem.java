// Stand-in for a driving-detection SDK Thrift struct whose fields no carried code reads (ActionItem, a member read by ProtoAdapter2): its adapter skips the struct on read and writes an empty one.
package unnamed;

public final class ActionItem {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(() -> new ActionItem());
}
