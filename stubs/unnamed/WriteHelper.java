// Stand-in for the driving-detection SDK's Thrift write outlines under the name WriteHelper: list headers and i32 fields.
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class WriteHelper {
    private WriteHelper() {
    }

    public static Iterator<?> beginList(List<?> list, ThriftProtocol protocol, byte elementType) throws IOException {
        return StringUtils.writeSizeAndIterate(list, protocol, elementType);
    }

    public static Iterator<?> beginListField(ThriftProtocol protocol, int fieldId, byte type, List<?> list, byte elementType) throws IOException {
        return StringUtils.writeHeaderAndIterate(protocol, fieldId, type, list, elementType);
    }

    // A field header, then its i32 value.
    public static void writeIntField(byte type, int fieldId, ThriftProtocol protocol, int value) throws IOException {
        protocol.writeFieldBegin(fieldId, type);
        protocol.writeI32(value);
    }
}
