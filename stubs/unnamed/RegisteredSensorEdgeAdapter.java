// Stand-in for the driving-detection SDK's Thrift adapter of RegisteredSensorEdge (its FACTORY): field 1 the hub, field 2 the sensor, both nested structs, the layout AppUtilities writes inline.
package unnamed;

import java.io.IOException;

public final class RegisteredSensorEdgeAdapter implements Codec {

    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        // A builder-only CallbackHandler: both slots stay null until read.
        CallbackHandler pair = new CallbackHandler((byte) 0, 0);
        while (true) {
            FieldTag tag = protocol.readFieldBegin();
            byte type = tag.type;
            if (type == 0) {
                return new RegisteredSensorEdge(pair);
            }
            if (tag.id == 1 && type == 12) {
                pair.first = SensorHub.ADAPTER.read(protocol);
            } else if (tag.id == 2 && type == 12) {
                pair.second = SensorNode.ADAPTER.read(protocol);
            } else {
                ProtocolUtil.skip(protocol, type);
            }
        }
    }

    @Override
    public void write(ThriftProtocol protocol, Object value) throws IOException {
        RegisteredSensorEdge edge = (RegisteredSensorEdge) value;
        protocol.writeFieldBegin(1, (byte) 12);
        SensorHub.ADAPTER.write(protocol, edge.hub);
        protocol.writeFieldBegin(2, (byte) 12);
        SensorNode.ADAPTER.write(protocol, edge.sensor);
        protocol.writeByte((byte) 0);
    }
}
