/*
 * Converts a harsh-driving evaluation event to and from Thrift fields. decode reads one field
 * header at a time into a fresh HarshDrivingEvaluationEventBuilder and builds the event when the
 * stop marker arrives. encode writes the event's fields in id order and ends with a stop marker.
 * The wire type codes checked are the standard Thrift ones: 3 for byte, 4 for double, 8 for i32
 * and 10 for i64. A field whose id is unknown or whose type does not match is passed to
 * Preconditions.skip rather than rejected.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.events.ThriftBool;

import java.io.IOException;

/**
 * Written from callers: Thrift codec for HarshDrivingEvaluationEvent (ProtoCodec2, field 58).
 * Fields 1 to 7 in declaration order: harshDriving (i32 enum), type and confidence (byte),
 * magnitude (double), peakTime (i64), typeMotorcycle and confidenceMotorcycle (byte).
 */
public final class HarshDrivingFactory {
    public final Object decode(ThriftProtocol protocol) throws IOException {
        HarshDrivingEvaluationEventBuilder builder = new HarshDrivingEvaluationEventBuilder();
        while (true) {
            FieldTag tag = protocol.readFieldBegin();
            // first holds the wire type and second the field id. The id picks the case, and the
            // type decides between reading and skipping.
            byte type = tag.first;
            // Type 0 is the stop marker that ends the struct.
            if (type == 0) {
                // Fields that never arrived stay null in the builder, and a field that arrives
                // twice keeps its last value.
                return builder.build();
            }
            switch (tag.second) {
                case 1:
                    if (type == 8) {
                        int value = protocol.readI32();
                        ThriftBool harshDriving = ThriftBool.findByValue(value);
                        if (harshDriving == null) {
                            // A value that ThriftBool does not know aborts the whole decode, not
                            // just this field.
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type ThriftBool: " + value);
                        }
                        builder.harshDriving = harshDriving;
                    } else {
                        // For example, field 1 sent with type 3 is skipped, and harshDriving keeps
                        // whatever the builder already held.
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 2:
                    if (type == 3) {
                        builder.type = protocol.readByte();
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 3:
                    if (type == 3) {
                        builder.confidence = protocol.readByte();
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 4:
                    if (type == 4) {
                        builder.magnitude = protocol.readDouble();
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 5:
                    if (type == 10) {
                        builder.peakTime = protocol.readI64();
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 6:
                    if (type == 3) {
                        builder.typeMotorcycle = protocol.readByte();
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 7:
                    if (type == 3) {
                        builder.confidenceMotorcycle = protocol.readByte();
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                default:
                    Preconditions.skip(protocol, type);
                    break;
            }
        }
    }

    public final void encode(ThriftProtocol protocol, Object obj) throws IOException {
        HarshDrivingEvaluationEvent event = (HarshDrivingEvaluationEvent) obj;
        // harshDriving is written with no null check, so an event without it throws
        // NullPointerException here.
        protocol.writeFieldBegin(1, (byte) 8);
        protocol.writeI32(event.harshDriving.value);
        // Each optional field is written only when non-null, so a null that decode reads back is
        // preserved by a later encode. For example, an event with just harshDriving and magnitude
        // writes headers 1 and 4, then the stop byte.
        if (event.type != null) {
            protocol.writeFieldBegin(2, (byte) 3);
            protocol.writeByte(event.type);
        }
        if (event.confidence != null) {
            protocol.writeFieldBegin(3, (byte) 3);
            protocol.writeByte(event.confidence);
        }
        if (event.magnitude != null) {
            protocol.writeFieldBegin(4, (byte) 4);
            protocol.writeDouble(event.magnitude);
        }
        if (event.peakTime != null) {
            protocol.writeFieldBegin(5, (byte) 10);
            protocol.writeI64(event.peakTime);
        }
        if (event.typeMotorcycle != null) {
            protocol.writeFieldBegin(6, (byte) 3);
            protocol.writeByte(event.typeMotorcycle);
        }
        if (event.confidenceMotorcycle != null) {
            protocol.writeFieldBegin(7, (byte) 3);
            protocol.writeByte(event.confidenceMotorcycle);
        }
        protocol.writeFieldStop((byte) 0);
    }
}
