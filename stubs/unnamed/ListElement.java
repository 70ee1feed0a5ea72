// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (ListElement), with its adapter.
package unnamed;

public final class ListElement {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(ListElement::new);
}
