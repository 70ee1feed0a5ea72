// Stand-in for the driving-detection SDK's Thrift write outlines under the name SharedOutlines: an i64 value then the next field header, and string joining.
package unnamed;

import java.io.IOException;

public final class SharedOutlines {
    private SharedOutlines() {
    }

    // The previous field's i64 value, then the next field's header.
    public static void writeI64ThenFieldBegin(long value, ThriftProtocol protocol, int fieldId, byte type) throws IOException {
        protocol.writeI64(value);
        protocol.writeFieldBegin(fieldId, type);
    }

    public static String appendAndBuild(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
