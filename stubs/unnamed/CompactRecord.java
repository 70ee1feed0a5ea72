// Stand-in for a driving-detection SDK Thrift struct (IntLimiter's default type reads and writes it): two strings, a byte flag and an i16 code.
package unnamed;

public final class CompactRecord {
    public final String primaryText;
    public final String secondaryText;
    public final Byte flag;
    public final Integer code;

    public CompactRecord(CompactRecordBuilder builder) {
        this.primaryText = builder.primaryText;
        this.secondaryText = builder.secondaryText;
        this.flag = builder.flag;
        this.code = builder.code;
    }
}
