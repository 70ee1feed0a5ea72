/*
 * Reads and writes a trip-end record as a Thrift struct with four fields: 1 is the stop time as
 * i64, 2 is the close trigger as an i32 enum, 3 is the close reason as a byte and 4 is the trip
 * stop cause as a byte. Reading loops over field headers and fills a TripEndKeyBuilder until the
 * stop field arrives. Writing always emits the stop time and the close trigger, and emits fields 3
 * and 4 only when they are non-null.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.thrift.DetectionTrigger;

import java.io.IOException;

public final class DetectionEventAdapter implements Codec {
    @Override
    public final Object readFrom(ThriftProtocol protocol) throws IOException {
        TripEndKeyBuilder builder = new TripEndKeyBuilder();
        while (true) {
            FieldTag field = protocol.readFieldBegin();
            byte b = field.type;
            // Type 0 is the Thrift stop field, so the struct is complete and the builder is built.
            if (b == 0) {
                return builder.build();
            }
            short s = field.id;
            // Each known id is accepted only with its expected wire type: 10 (i64) for id 1, 8
            // (i32) for id 2 and 3 (byte) for ids 3 and 4. Unknown ids and mismatched types are
            // skipped, not rejected.
            if (s != 1) {
                if (s != 2) {
                    if (s != 3) {
                        if (s != 4) {
                            Preconditions.skip(protocol, b);
                        } else if (b == 3) {
                            builder.tripStopCause = Byte.valueOf(protocol.readByte());
                        } else {
                            Preconditions.skip(protocol, b);
                        }
                    } else if (b == 3) {
                        builder.closeReason = Byte.valueOf(protocol.readByte());
                    } else {
                        Preconditions.skip(protocol, b);
                    }
                } else if (b == 8) {
                    int value = protocol.readI32();
                    // An i32 that maps to no DetectionTrigger ends reading with a protocol error;
                    // it is not skipped.
                    DetectionTrigger findByValue = DetectionTrigger.findByValue(value);
                    if (findByValue != null) {
                        builder.closeTrigger = findByValue;
                    } else {
                        throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type DetectionTrigger: " + value);
                    }
                } else {
                    Preconditions.skip(protocol, b);
                }
            } else if (b == 10) {
                builder.stopTime = Long.valueOf(protocol.readI64());
            } else {
                Preconditions.skip(protocol, b);
            }
        }
    }

    @Override
    public final void writeTo(ThriftProtocol protocol, Object obj) throws IOException {
        TripEndKey struct = (TripEndKey) obj;
        protocol.writeFieldBegin(1, (byte) 10);
        StringUtils2.writeFieldValue(struct.stopTime, protocol, 2, (byte) 8);
        protocol.writeI32(struct.closeTrigger.value);
        Byte closeReason = struct.closeReason;
        // Null optional bytes are left out entirely, so a reader leaves them null.
        if (closeReason != null) {
            StringUtils.writeByteField((byte) 3, 3, protocol, closeReason);
        }
        Byte tripStopCause = struct.tripStopCause;
        if (tripStopCause != null) {
            StringUtils.writeByteField((byte) 3, 4, protocol, tripStopCause);
        }
        // Writes the stop marker, which is the type-0 field that readFrom waits for.
        protocol.writeFieldStop((byte) 0);
    }
}
