// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (ByteValueMessageBuilder).
package unnamed;

public final class ByteValueMessageBuilder {
    public Object value;
}
