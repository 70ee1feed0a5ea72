// Stand-in for a driving-detection SDK Thrift struct (read and written by ParserFactory type 18): a byte code and an i64 value.
package unnamed;

public final class CodedValue {
    public final Byte code;
    public final Long value;

    public CodedValue(CodedValueBuilder builder) {
        this.code = builder.first;
        this.value = builder.second;
    }
}
