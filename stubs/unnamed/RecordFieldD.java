// Stand-in for the driving-detection SDK's Thrift struct RecordFieldD, with only the members its carried codecs use.
package unnamed;

public final class RecordFieldD {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(() -> new RecordFieldD());
}
