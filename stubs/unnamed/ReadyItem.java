// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (ReadyItem), with its adapter.
package unnamed;

public final class ReadyItem {
    public static final FieldlessCodec READER = new FieldlessCodec(ReadyItem::new);
}
