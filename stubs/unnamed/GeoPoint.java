// Stand-in for the driving-detection SDK's Thrift struct of a location: built from an Android location (ModeStore.convertLocation), whose fields no carried code reads: its adapter skips the struct on read and writes an empty one.
package unnamed;

import android.location.Location;

import java.io.IOException;

public final class GeoPoint {
    public final Double latitude;
    public final Double longitude;
    public final Float accuracy;
    public final Long time;

    public GeoPoint() {
        this.latitude = null;
        this.longitude = null;
        this.accuracy = null;
        this.time = null;
    }

    public GeoPoint(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.accuracy = location.hasAccuracy() ? location.getAccuracy() : null;
        this.time = location.getTime();
    }

    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object deserialize(ThriftProtocol protocol) throws IOException {
            ProtocolUtil.skip(protocol, (byte) 12);
            return new GeoPoint();
        }

        @Override
        public void serialize(ThriftProtocol protocol, Object value) throws IOException {
            protocol.writeStop(0);
        }
    };

    // The carried codecs also name the same adapter CODEC and adapter.
    public static final Codec CODEC = ADAPTER;
    public static final Codec adapter = ADAPTER;
}
