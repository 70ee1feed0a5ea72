/*
 * Reads and writes a struct through a ThriftProtocol, using the codec picked by the kind given at
 * construction. Only kind 8 has a codec, and any other kind throws IllegalStateException on both
 * read and write. Reading fills a PeakElementBuilder field by field until the stop marker, then
 * builds it. Writing walks the same seven fields of a PeakElement and emits a header and value for
 * each non-null one, ending with a stop marker, so both directions agree on every id and wire
 * type.
 */
package unnamed;

import java.io.IOException;

/**
 * Written from callers: Thrift codec chosen by kind. Kind 8 is PeakElement (ProtoCodec3,
 * SchemaAdapter): fields 1 to 7 in declaration order, duration (double), ended (string),
 * integral (double), isPositive (bool), max (double), start (string) and angle (double).
 */
public final class EventAdapter {
    public final int kind;

    public EventAdapter(int kind) {
        this.kind = kind;
    }

    public final Object read(ThriftProtocol protocol) throws IOException {
        switch (this.kind) {
            case 8: {
                PeakElementBuilder builder = new PeakElementBuilder();
                while (true) {
                    FieldTag tag = protocol.readFieldBegin();
                    byte type = tag.first;
                    // Type 0 is the stop marker that ends the struct.
                    if (type == 0) {
                        return builder.build();
                    }
                    short id = tag.second;
                    // A field is taken only when both its id and its wire type match: type 4
                    // carries a double, 11 a string and 2 a bool. An id with an unexpected type
                    // (id 1 arriving as type 11, say) falls through to the skip branch, as does
                    // any unknown id.
                    if ((id == 1 || id == 3 || id == 5 || id == 7) && type == 4) {
                        double value = protocol.readDouble();
                        if (id == 1) {
                            builder.duration = value;
                        } else if (id == 3) {
                            builder.integral = value;
                        } else if (id == 5) {
                            builder.max = value;
                        } else {
                            builder.angle = value;
                        }
                    } else if ((id == 2 || id == 6) && type == 11) {
                        if (id == 2) {
                            builder.ended = protocol.readString();
                        } else {
                            builder.start = protocol.readString();
                        }
                    } else if (id == 4 && type == 2) {
                        builder.isPositive = protocol.readBool();
                    } else {
                        // Skipping consumes the field's value by its type, so the next
                        // readFieldBegin starts at the following header.
                        Preconditions.skip(protocol, type);
                    }
                }
            }
            default:
                throw new IllegalStateException("No codec for kind " + this.kind);
        }
    }

    public final void write(ThriftProtocol protocol, Object obj) throws IOException {
        switch (this.kind) {
            case 8: {
                PeakElement peak = (PeakElement) obj;
                // Null fields are left out entirely, so on reading back the builder keeps whatever
                // it started with for them.
                if (peak.duration != null) {
                    protocol.writeFieldBegin(1, (byte) 4);
                    protocol.writeDouble(peak.duration);
                }
                if (peak.ended != null) {
                    protocol.writeFieldBegin(2, (byte) 11);
                    protocol.writeString(peak.ended);
                }
                if (peak.integral != null) {
                    protocol.writeFieldBegin(3, (byte) 4);
                    protocol.writeDouble(peak.integral);
                }
                if (peak.isPositive != null) {
                    protocol.writeFieldBegin(4, (byte) 2);
                    protocol.writeBool(peak.isPositive);
                }
                if (peak.max != null) {
                    protocol.writeFieldBegin(5, (byte) 4);
                    protocol.writeDouble(peak.max);
                }
                if (peak.start != null) {
                    protocol.writeFieldBegin(6, (byte) 11);
                    protocol.writeString(peak.start);
                }
                if (peak.angle != null) {
                    protocol.writeFieldBegin(7, (byte) 4);
                    protocol.writeDouble(peak.angle);
                }
                // Type 0 is the stop marker that read() waits for to end the loop.
                protocol.writeFieldStop((byte) 0);
                return;
            }
            default:
                throw new IllegalStateException("No codec for kind " + this.kind);
        }
    }
}
