// Stand-in for the driving-detection SDK's Thrift struct of an i64 (field 1) and a byte (field 2): field 1 of Info, built by ListBuilder.
package unnamed;

public final class LongByteMessage {
    public final Long field1;
    public final Byte field2;

    public LongByteMessage(Long field1, Byte field2) {
        this.field1 = field1;
        this.field2 = field2;
    }
}
