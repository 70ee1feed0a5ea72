// Stand-in for a driving-detection SDK Thrift reading struct (fields 1 and 2 optional doubles, 3 optional label), with its adapter.
package unnamed;

import java.io.IOException;

public final class PrimaryReading {
    /**
     * Thrifty-generated adapters wrap a struct in struct-begin and struct-end calls, close each
     * field with a field-end call and write a field stop. This stub reads and writes bare field
     * headers and values and a closing zero byte.
     */
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            Double first = null;
            Double second = null;
            String label = null;
            while (true) {
                FieldTag header = protocol.readFieldBegin();
                if (header.type == 0) {
                    return new PrimaryReading(first, second, label);
                }
                if (header.id == 1 && header.type == 4) {
                    first = protocol.readDouble();
                } else if (header.id == 2 && header.type == 4) {
                    second = protocol.readDouble();
                } else if (header.id == 3 && header.type == 11) {
                    label = protocol.readString();
                } else {
                    ProtocolUtil.skip(protocol, header.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object value) throws IOException {
            PrimaryReading reading = (PrimaryReading) value;
            if (reading.first != null) {
                protocol.writeFieldBegin(1, 4);
                protocol.writeDouble(reading.first);
            }
            if (reading.second != null) {
                protocol.writeFieldBegin(2, 4);
                protocol.writeDouble(reading.second);
            }
            if (reading.label != null) {
                protocol.writeFieldBegin(3, 11);
                protocol.writeString(reading.label);
            }
            protocol.writeByte((byte) 0);
        }
    };
    public final Double first;
    public final Double second;
    public final String label;

    public PrimaryReading(Double first, Double second, String label) {
        this.first = first;
        this.second = second;
        this.label = label;
    }
}
