// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoSerializer kind 1): one required byte.
package unnamed;

public final class ByteValueMessage {
    public final Byte value;

    public ByteValueMessage(ByteValueMessageBuilder builder) {
        this.value = (Byte) builder.value;
    }
}
