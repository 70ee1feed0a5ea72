// Stand-in for the driving-detection SDK's Thrift adapter of GeoLocation (its CREATOR): fields 1 to 6 in declaration order, latitude and longitude (i32), horizontal and vertical accuracy and elevation (i16), provider (i32 enum); each is optional.
package unnamed;

import com.dortelor.core.model.thrift.LocationProvider;

import java.io.IOException;

public final class GeoLocationCreator implements Codec {

    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        GeoLocationBuilder builder = new GeoLocationBuilder();
        while (true) {
            FieldTag tag = protocol.readFieldBegin();
            byte type = tag.type;
            if (type == 0) {
                return new GeoLocation(builder);
            }
            short id = tag.id;
            if ((id == 1 || id == 2 || id == 6) && type == 8) {
                int value = protocol.readI32();
                if (id == 1) {
                    builder.latitude = value;
                } else if (id == 2) {
                    builder.longitude = value;
                } else {
                    builder.provider = LocationProvider.findByValue(value);
                }
            } else if ((id == 3 || id == 4 || id == 5) && type == 6) {
                short value = protocol.readI16();
                if (id == 3) {
                    builder.horizontalAccuracy = value;
                } else if (id == 4) {
                    builder.verticalAccuracy = value;
                } else {
                    builder.elevation = value;
                }
            } else {
                ProtocolUtil.skip(protocol, type);
            }
        }
    }

    @Override
    public void write(ThriftProtocol protocol, Object value) throws IOException {
        GeoLocation location = (GeoLocation) value;
        if (location.latitude != null) {
            protocol.writeFieldBegin(1, (byte) 8);
            protocol.writeI32(location.latitude);
        }
        if (location.longitude != null) {
            protocol.writeFieldBegin(2, (byte) 8);
            protocol.writeI32(location.longitude);
        }
        if (location.horizontalAccuracy != null) {
            protocol.writeFieldBegin(3, (byte) 6);
            protocol.writeI16(location.horizontalAccuracy);
        }
        if (location.verticalAccuracy != null) {
            protocol.writeFieldBegin(4, (byte) 6);
            protocol.writeI16(location.verticalAccuracy);
        }
        if (location.elevation != null) {
            protocol.writeFieldBegin(5, (byte) 6);
            protocol.writeI16(location.elevation);
        }
        if (location.provider != null) {
            protocol.writeFieldBegin(6, (byte) 8);
            protocol.writeI32(location.provider.value);
        }
        protocol.writeByte((byte) 0);
    }
}
