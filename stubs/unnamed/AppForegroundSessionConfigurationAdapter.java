// Stand-in for the driving-detection SDK's Thrift adapter of AppForegroundSessionConfiguration: field 1 the i16 location fix interval, field 2 the map of sensors to frequencies.
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class AppForegroundSessionConfigurationAdapter implements Codec {
    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        AppForegroundSessionConfigurationBuilder builder = new AppForegroundSessionConfigurationBuilder();
        while (true) {
            FieldTag tag = protocol.readFieldBegin();
            if (tag.first == 0) {
                return new AppForegroundSessionConfiguration(builder);
            }
            if (tag.second == 1 && tag.first == 6) {
                builder.locationFixIntervalSeconds = protocol.readI16();
            } else if (tag.second == 2 && tag.first == 13) {
                MapHeader header = protocol.readMapBegin();
                for (int i = 0; i < header.size; i++) {
                    Object key = readValue(protocol, header.keyType);
                    builder.enabledSensorsAndFrequenciesHertz.put(key, readValue(protocol, header.valueType));
                }
            } else {
                ProtocolUtil.skip(protocol, tag.first);
            }
        }
    }

    @Override
    public void write(ThriftProtocol protocol, Object value) throws IOException {
        AppForegroundSessionConfiguration configuration = (AppForegroundSessionConfiguration) value;
        if (configuration.locationFixIntervalSeconds != null) {
            protocol.writeFieldBegin(1, (byte) 6);
            protocol.writeI16(configuration.locationFixIntervalSeconds);
        }
        Map map = configuration.enabledSensorsAndFrequenciesHertz;
        if (map != null) {
            protocol.writeFieldBegin(2, (byte) 13);
            byte keyType = 3;
            byte valueType = 6;
            if (!map.isEmpty()) {
                Map.Entry first = (Map.Entry) map.entrySet().iterator().next();
                keyType = typeOf(first.getKey());
                valueType = typeOf(first.getValue());
            }
            protocol.writeMapHeader(keyType, valueType, map.size());
            for (Object o : map.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                writeValue(protocol, entry.getKey());
                writeValue(protocol, entry.getValue());
            }
        }
        protocol.writeByte((byte) 0);
    }

    private static Object readValue(ThriftProtocol protocol, byte type) throws IOException {
        switch (type) {
            case 3: return protocol.readByte();
            case 6: return protocol.readI16();
            case 8: return protocol.readI32();
            default:
                ProtocolUtil.skip(protocol, type);
                return null;
        }
    }

    private static byte typeOf(Object value) {
        if (value instanceof Byte) return 3;
        if (value instanceof Integer) return 8;
        return 6;
    }

    private static void writeValue(ThriftProtocol protocol, Object value) throws IOException {
        if (value instanceof Byte) {
            protocol.writeByte((Byte) value);
        } else if (value instanceof Integer) {
            protocol.writeI32((Integer) value);
        } else {
            protocol.writeI16(((Number) value).shortValue());
        }
    }
}
