// Stand-in for the driving-detection SDK's merged Thrift builder of CompactRecord (the int is the caller's builder kind); fields as IntLimiter's default type fills them.
package unnamed;

public final class CompactRecordBuilder {
    public final int kind;
    public String primaryText;
    public String secondaryText;
    public Byte flag;
    public Integer code;

    public CompactRecordBuilder(int kind) {
        this.kind = kind;
    }

    public CompactRecord build() {
        return new CompactRecord(this);
    }
}
