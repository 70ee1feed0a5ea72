// Stand-in for the driving-detection SDK's Thrift adapter of StatusUpdateConfig (its FACTORY): field 1 the minimum foreground interval (i16), fields 2 and 3 the low battery and low disk thresholds (byte), the layout ConfigAdapter writes inline.
package unnamed;

import java.io.IOException;

public final class StatusUpdateConfigAdapter implements Codec {

    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        StatusUpdateConfigBuilder builder = new StatusUpdateConfigBuilder();
        while (true) {
            FieldTag tag = protocol.readFieldBegin();
            byte type = tag.type;
            if (type == 0) {
                return new StatusUpdateConfig(builder);
            }
            if (tag.id == 1 && type == 6) {
                builder.minForegroundInterval = protocol.readI16();
            } else if (tag.id == 2 && type == 3) {
                builder.lowBatteryThreshold = protocol.readByte();
            } else if (tag.id == 3 && type == 3) {
                builder.lowDiskSpaceThreshold = protocol.readByte();
            } else {
                ProtocolUtil.skip(protocol, type);
            }
        }
    }

    @Override
    public void write(ThriftProtocol protocol, Object value) throws IOException {
        StatusUpdateConfig config = (StatusUpdateConfig) value;
        protocol.writeFieldBegin(1, (byte) 6);
        protocol.writeI16(config.minForegroundInterval);
        protocol.writeFieldBegin(2, (byte) 3);
        protocol.writeByte(config.lowBatteryThreshold);
        protocol.writeFieldBegin(3, (byte) 3);
        protocol.writeByte(config.lowDiskSpaceThreshold);
        protocol.writeByte((byte) 0);
    }
}
