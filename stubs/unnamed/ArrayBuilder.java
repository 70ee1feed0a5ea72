// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (ArrayBuilder).
package unnamed;

public final class ArrayBuilder {
    public Object value;
    public ArrayBuilder(int arg0) {
    }

}
