// Stand-in for the driving-detection SDK's Thrift struct of a motion activity's details (field 3 of ActivityRecord): an optional level byte and an optional confidence, with its adapter.
package unnamed;

import com.dortelor.core.model.thrift.CMMotionActivityConfidence;

import java.io.IOException;

public final class ActivityDetails {
    public static final ThriftStructAdapter ADAPTER = new ThriftStructAdapter() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            Byte level = null;
            CMMotionActivityConfidence confidence = null;
            while (true) {
                FieldTag field = protocol.readFieldHeader();
                if (field.type == 0) {
                    return new ActivityDetails(level, confidence);
                }
                if (field.id == 1 && field.type == 3) {
                    level = protocol.readByte();
                } else if (field.id == 2 && field.type == 8) {
                    confidence = CMMotionActivityConfidence.findByValue(protocol.readI32());
                } else {
                    FieldSkipper.skip(protocol, field.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object value) throws IOException {
            ActivityDetails details = (ActivityDetails) value;
            if (details.level != null) {
                protocol.writeFieldBegin(1, (byte) 3);
                protocol.writeByte(details.level);
            }
            if (details.confidence != null) {
                protocol.writeFieldBegin(2, (byte) 8);
                protocol.writeI32(details.confidence.value);
            }
            protocol.writeByte((byte) 0);
        }
    };

    public final Byte level;
    public final CMMotionActivityConfidence confidence;

    public ActivityDetails(Byte level, CMMotionActivityConfidence confidence) {
        this.level = level;
        this.confidence = confidence;
    }
}
