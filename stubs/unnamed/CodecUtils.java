// Stand-in for the driving-detection SDK's Thrift write outlines under the name CodecUtils: a byte value then the next field header, and a size estimate.
package unnamed;

import java.io.IOException;

public final class CodecUtils {
    private CodecUtils() {
    }

    // The previous field's byte value, then the next field's header.
    public static void writeByteThenField(byte type, int fieldId, ThriftProtocol protocol, byte value) throws IOException {
        protocol.writeByte(value);
        protocol.writeFieldBegin(fieldId, type);
    }

    public static int scaledSize(int value, int factor, int divisor, int offset) {
        return value * factor / divisor + offset;
    }
}
