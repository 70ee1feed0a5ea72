// Stand-in for the driving-detection SDK's Thrift write outlines under the name ShortFieldWriter: an i16 field header and its value.
package unnamed;

import java.io.IOException;

public final class ShortFieldWriter {
    private ShortFieldWriter() {
    }

    public static void writeShortField(byte type, int fieldId, ThriftProtocol protocol, short value) throws IOException {
        StringUtils.writeShortField(type, fieldId, protocol, value);
    }
}
