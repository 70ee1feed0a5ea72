// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (InFlightItem), with its adapter.
package unnamed;

public final class InFlightItem {
    public static final FieldlessCodec READER = new FieldlessCodec(InFlightItem::new);
}
