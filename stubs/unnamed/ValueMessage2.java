// Stand-in for the driving-detection SDK's Thrift struct ValueMessage2, with only the members its carried codecs use.
package unnamed;

public final class ValueMessage2 {
    public Long value;
    public ValueMessage2(ArrayBuilder builder) {
        this.value = (Long) builder.value;
    }

}
