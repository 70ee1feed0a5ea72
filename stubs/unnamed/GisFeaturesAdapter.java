// Stand-in for the driving-detection SDK's Thrift adapter of GisFeatures: bus, train and rail route flags as bools in fields 1 to 3, the layout ProtoSerializer writes inline.
package unnamed;

import java.io.IOException;

public final class GisFeaturesAdapter implements Codec {

    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        GisFeaturesBuilder builder = new GisFeaturesBuilder();
        while (true) {
            FieldTag tag = protocol.readFieldBegin();
            byte type = tag.type;
            if (type == 0) {
                return new GisFeatures(builder);
            }
            if (type == 2 && tag.id == 1) {
                builder.busRoute = protocol.readBool();
            } else if (type == 2 && tag.id == 2) {
                builder.trainRoute = protocol.readBool();
            } else if (type == 2 && tag.id == 3) {
                builder.railRoute = protocol.readBool();
            } else {
                ProtocolUtil.skip(protocol, type);
            }
        }
    }

    @Override
    public void write(ThriftProtocol protocol, Object value) throws IOException {
        GisFeatures features = (GisFeatures) value;
        protocol.writeFieldBegin(1, (byte) 2);
        protocol.writeByte(features.hasBusRoute.booleanValue() ? (byte) 1 : (byte) 0);
        protocol.writeFieldBegin(2, (byte) 2);
        protocol.writeByte(features.hasTrainRoute.booleanValue() ? (byte) 1 : (byte) 0);
        protocol.writeFieldBegin(3, (byte) 2);
        protocol.writeByte(features.hasRailRoute.booleanValue() ? (byte) 1 : (byte) 0);
        protocol.writeByte((byte) 0);
    }
}
