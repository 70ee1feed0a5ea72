// Stand-in for the driving-detection SDK's Thrift struct adapter (shaded Thrifty Adapter): reads a struct from, and writes it to, a protocol; the carried adapters name the two calls in several ways, each routed to the one they implement.
package unnamed;

import java.io.IOException;

public interface Codec {
    default Object read(ThriftProtocol protocol) throws IOException {
        return decode(protocol);
    }

    default Object decode(ThriftProtocol protocol) throws IOException {
        return readFrom(protocol);
    }

    default Object readFrom(ThriftProtocol protocol) throws IOException {
        return parse(protocol);
    }

    default Object parse(ThriftProtocol protocol) throws IOException {
        return readFromProtocol(protocol);
    }

    default Object readFromProtocol(ThriftProtocol protocol) throws IOException {
        return deserialize(protocol);
    }

    default Object deserialize(ThriftProtocol protocol) throws IOException {
        return read(protocol);
    }

    default void write(ThriftProtocol protocol, Object value) throws IOException {
        encode(protocol, value);
    }

    default void encode(ThriftProtocol protocol, Object value) throws IOException {
        writeTo(protocol, value);
    }

    default void writeTo(ThriftProtocol protocol, Object value) throws IOException {
        writeToProtocol(protocol, value);
    }

    default void writeToProtocol(ThriftProtocol protocol, Object value) throws IOException {
        serialize(protocol, value);
    }

    default void serialize(ThriftProtocol protocol, Object value) throws IOException {
        write(protocol, value);
    }
}
