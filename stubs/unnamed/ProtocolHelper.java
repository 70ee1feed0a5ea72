// Stand-in for the driving-detection SDK's Thrift write outlines under the name ProtocolHelper: field, map and map-entry helpers.
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class ProtocolHelper {
    private ProtocolHelper() {
    }

    public static void writeByteField(byte type, int fieldId, ThriftProtocol protocol, byte value) throws IOException {
        StringUtils.writeByteField(type, fieldId, protocol, value);
    }

    public static void writeShortField(byte type, int fieldId, ThriftProtocol protocol, short value) throws IOException {
        StringUtils.writeShortField(type, fieldId, protocol, value);
    }

    public static Iterator<?> beginMap(Map<?, ?> map, ThriftProtocol protocol, byte keyType, byte valueType) throws IOException {
        return StringUtils.writeMapHeader(map, protocol, keyType, valueType);
    }

    public static String concat(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    public static int putStringAndAdvance(ThriftProtocol protocol, Map map, String key, int index, int step) throws IOException {
        return StringUtils.readMapEntry(protocol, map, key, index, step);
    }
}
