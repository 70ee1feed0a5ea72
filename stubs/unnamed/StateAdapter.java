// Stand-in for the driving-detection SDK's Thrift adapter of ThriftSubStructTwo: field 1 the is-low flag (i32 enum ThriftBool), field 2 the percent threshold (byte), the layout DeviceStatusAdapter writes inline.
package unnamed;

import com.dortelor.core.model.thrift.ThriftBool;

import java.io.IOException;

public final class StateAdapter implements Codec {

    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        LowStateBuilder builder = new LowStateBuilder();
        while (true) {
            FieldTag tag = protocol.readFieldBegin();
            byte type = tag.type;
            if (type == 0) {
                return new ThriftSubStructTwo(builder);
            }
            if (tag.id == 1 && type == 8) {
                builder.isLow = ThriftBool.findByValue(protocol.readI32());
            } else if (tag.id == 2 && type == 3) {
                builder.percentThreshold = protocol.readByte();
            } else {
                ProtocolUtil.skip(protocol, type);
            }
        }
    }

    @Override
    public void write(ThriftProtocol protocol, Object value) throws IOException {
        ThriftSubStructTwo state = (ThriftSubStructTwo) value;
        protocol.writeFieldBegin(1, (byte) 8);
        protocol.writeI32(state.isLow.value);
        protocol.writeFieldBegin(2, (byte) 3);
        protocol.writeByte(state.percentThreshold);
        protocol.writeByte((byte) 0);
    }
}
