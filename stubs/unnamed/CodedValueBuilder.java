// Stand-in for the driving-detection SDK's merged Thrift builder of CodedValue (the int is the caller's builder kind); fields as ParserFactory type 18 fills them.
package unnamed;

public final class CodedValueBuilder {
    public final int kind;
    public Byte first;
    public Long second;

    public CodedValueBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public CodedValue build() {
        return new CodedValue(this);
    }
}
