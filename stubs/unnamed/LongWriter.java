// Stand-in for the driving-detection SDK's Thrift write outlines under the name LongWriter: an i64 value, then the next field header.
package unnamed;

import java.io.IOException;

public final class LongWriter {
    private LongWriter() {
    }

    // The previous field's i64 value, then the next field's header.
    public static void writeThenBeginField(long value, ThriftProtocol protocol, int fieldId, byte type) throws IOException {
        protocol.writeI64(value);
        protocol.writeFieldBegin(fieldId, type);
    }
}
