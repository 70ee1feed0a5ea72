// Stand-in for the driving-detection SDK's Thrift struct Value, with only the members its carried codecs use.
package unnamed;

public final class Value {
    public Object status;
    public Object recordD;
    public Object recordB;
    public Byte flag;

    public Value(ValueBuilder builder) {
        this.status = builder.status;
        this.recordD = builder.recordD;
        this.recordB = builder.recordB;
        this.flag = (Byte) builder.flag;
    }
}
