// Stand-in for the driving-detection SDK's Thrift struct of a item info (DetectionBatch field 17) whose fields no carried code names, with its adapter.
package unnamed;

public final class ItemInfo {
    public static final FieldlessCodec codec = new FieldlessCodec(ItemInfo::new);
}
