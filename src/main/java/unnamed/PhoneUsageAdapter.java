/*
 * Reads and writes a PhoneUsage record as a Thrift struct with two i32 fields: id 1 holds a
 * ThriftBool code and id 2 a duration in milliseconds. read fills a MetadataSource builder field
 * by field until the stop marker, checks that both fields arrived, then constructs PhoneUsage from
 * the builder. write emits the same two ids followed by a stop.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.events.ThriftBool;

import java.io.IOException;

public final class PhoneUsageAdapter implements ThriftStructAdapter {
    @Override
    public final Object read(ThriftProtocol protocol) throws IOException {
        MetadataSource builder = new MetadataSource(18);
        while (true) {
            // Type 0 marks the end of the struct. Any other id, or an expected id with a type
            // other than 8, is skipped rather than rejected; for example, id 2 sent as type 11 is
            // discarded and durationMillis stays unset.
            FieldTag field = protocol.readFieldBegin();
            byte type = field.type;
            if (type == 0) {
                // Both fields are required, so a struct missing either one fails here instead of
                // producing a partial PhoneUsage.
                if ((ThriftBool) builder.isPhoneUsage == null) {
                    throw new IllegalStateException("Required field 'is_phone_usage' is missing");
                }
                if ((Integer) builder.durationMillis == null) {
                    throw new IllegalStateException("Required field 'duration_millis' is missing");
                }
                return new PhoneUsage(builder);
            }
            short id = field.id;
            if (id != 1) {
                if (id != 2) {
                    Preconditions.skip(protocol, type);
                } else if (type == 8) {
                    builder.durationMillis = protocol.readI32();
                } else {
                    Preconditions.skip(protocol, type);
                }
            } else if (type == 8) {
                int value = protocol.readI32();
                // The raw int is mapped to a ThriftBool constant; a code with no matching constant
                // is raised as a protocol error instead of being skipped.
                ThriftBool thriftBool = ThriftBool.findByValue(value);
                if (thriftBool != null) {
                    builder.isPhoneUsage = thriftBool;
                } else {
                    throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                }
            } else {
                Preconditions.skip(protocol, type);
            }
        }
    }

    @Override
    public final void write(ThriftProtocol protocol, Object obj) throws IOException {
        PhoneUsage phoneUsage = (PhoneUsage) obj;
        // Both fields are written unconditionally, so isPhoneUsage must be non-null. Type 8 is the
        // same i32 type code that read expects.
        protocol.writeFieldBegin(1, (byte) 8);
        protocol.writeI32(phoneUsage.isPhoneUsage.value);
        protocol.writeFieldBegin(2, (byte) 8);
        protocol.writeI32(phoneUsage.durationMillis);
        protocol.writeFieldStop((byte) 0);
    }
}
