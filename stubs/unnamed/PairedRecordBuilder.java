// Stand-in for the driving-detection SDK's merged Thrift builder of PairedRecord (the int is the caller's builder kind); fields as ParserFactory type 13 fills them.
package unnamed;

public final class PairedRecordBuilder {
    public final int kind;
    public Object entry;
    public Object details;

    public PairedRecordBuilder(int kind) {
        this.kind = kind;
    }

    public PairedRecord build() {
        return new PairedRecord(this);
    }
}
