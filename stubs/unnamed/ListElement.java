// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (ListElement), with its adapter.
package unnamed;

public final class ListElement {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(ListElement::new);
    // DetectionBatchCodec names the same adapter codec.
    public static final FieldlessCodec codec = ADAPTER;
}
