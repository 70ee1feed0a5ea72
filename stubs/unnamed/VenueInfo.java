// Stand-in for a driving-detection SDK Thrift struct (an element of StationaryVenueUpdateEvent's venues, written inline by ProtoMessageCodec kind 7), with its codec.
package unnamed;

import java.io.IOException;

public final class VenueInfo {
    public static final Codec CODEC = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            long id = 0;
            double score = 0;
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return new VenueInfo(id, score);
                }
                if (tag.type == 10 && tag.id == 1) {
                    id = protocol.readLong();
                } else if (tag.type == 4 && tag.id == 2) {
                    score = protocol.readDouble();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object obj) throws IOException {
            VenueInfo venue = (VenueInfo) obj;
            protocol.writeFieldBegin(1, (byte) 10);
            protocol.writeLong(venue.id);
            protocol.writeFieldBegin(2, (byte) 4);
            protocol.writeDouble(venue.score);
            protocol.writeByte((byte) 0);
        }
    };
    public final long id;
    public final double score;

    public VenueInfo(long id, double score) {
        this.id = id;
        this.score = score;
    }
}
