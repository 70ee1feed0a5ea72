// Stand-in for a driving-detection SDK Thrift struct (an element of StationaryVenueUpdateEvent's landmarks, written inline by ProtoMessageCodec kind 7), with its codec.
package unnamed;

import java.io.IOException;

/**
 * Codec for an i16 weight (field 1) and a double score (field 2). Fields it does not know are
 * skipped, and absent fields stay zero.
 */
public final class Landmark {
    public static final Codec CODEC = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            short weight = 0;
            double score = 0;
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return new Landmark(weight, score);
                }
                if (tag.type == 6 && tag.id == 1) {
                    weight = protocol.readShort();
                } else if (tag.type == 4 && tag.id == 2) {
                    score = protocol.readDouble();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object obj) throws IOException {
            Landmark landmark = (Landmark) obj;
            protocol.writeFieldBegin(1, (byte) 6);
            protocol.writeShort(landmark.weight);
            protocol.writeFieldBegin(2, (byte) 4);
            protocol.writeDouble(landmark.score);
            protocol.writeByte((byte) 0);
        }
    };
    public final short weight;
    public final double score;

    public Landmark(short weight, double score) {
        this.weight = weight;
        this.score = score;
    }
}
