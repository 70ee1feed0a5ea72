// Stand-in for the driving-detection SDK's Thrift struct RecordFieldB, with only the members its carried codecs use.
package unnamed;

public final class RecordFieldB {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(() -> new RecordFieldB());
}
