// Stand-in for the vendor SDK's Thrift protocol (shaded Thrifty BinaryProtocol): reads and writes the Thrift binary encoding.
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Encodes and decodes Thrift binary-protocol values in big-endian order through one shared 8-byte
 * scratch buffer, and its many aliases call the same few primitives. Thrifty's BinaryProtocol
 * keeps reading until every requested byte arrives and throws EOFException at end of stream.
 * Unlike it, every read in this stub makes a single transport.read call and ignores the count it
 * returns, so a short read leaves earlier bytes in the buffer and decodes them as part of the
 * value.
 */
public class ThriftProtocol {
    public final ThriftTransport transport;
    private final byte[] buffer = new byte[8];

    public ThriftProtocol(ThriftTransport transport) {
        this.transport = transport;
    }

    // Writing

    public void writeFieldBegin(int fieldId, byte typeId) throws IOException {
        writeByte(typeId);
        writeI16((short) fieldId);
    }

    public void writeFieldBegin(int fieldId, int typeId) throws IOException {
        writeFieldBegin(fieldId, (byte) typeId);
    }

    public void writeFieldHeader(int fieldId, byte typeId) throws IOException {
        writeFieldBegin(fieldId, typeId);
    }

    public void writeFieldHeader(int fieldId, int typeId) throws IOException {
        writeFieldBegin(fieldId, (byte) typeId);
    }

    public void writeFieldStop(byte stop) throws IOException {
        writeByte(stop);
    }

    public void writeStopByte(byte stop) throws IOException {
        writeByte(stop);
    }

    public void writeStop(int stop) throws IOException {
        writeByte((byte) stop);
    }

    public void writeListBegin(byte elementType, int size) throws IOException {
        writeByte(elementType);
        writeI32(size);
    }

    public void writeListBegin(int elementType, int size) throws IOException {
        writeListBegin((byte) elementType, size);
    }

    public void writeListHeader(byte elementType, int size) throws IOException {
        writeListBegin(elementType, size);
    }

    public void writeList2(byte elementType, int size) throws IOException {
        writeListBegin(elementType, size);
    }

    public void writeMapHeader(byte keyType, byte valueType, int size) throws IOException {
        writeByte(keyType);
        writeByte(valueType);
        writeI32(size);
    }

    public void writeByte(byte value) throws IOException {
        buffer[0] = value;
        transport.write(buffer, 0, 1);
    }

    public void writeBool(boolean value) throws IOException {
        writeByte(value ? (byte) 1 : (byte) 0);
    }

    public void writeI16(short value) throws IOException {
        buffer[0] = (byte) (value >> 8);
        buffer[1] = (byte) value;
        transport.write(buffer, 0, 2);
    }

    public void writeShort(short value) throws IOException {
        writeI16(value);
    }

    public void writeInt16(short value) throws IOException {
        writeI16(value);
    }

    public void writeI32(int value) throws IOException {
        buffer[0] = (byte) (value >> 24);
        buffer[1] = (byte) (value >> 16);
        buffer[2] = (byte) (value >> 8);
        buffer[3] = (byte) value;
        transport.write(buffer, 0, 4);
    }

    public void writeInt(int value) throws IOException {
        writeI32(value);
    }

    public void writeInt32(int value) throws IOException {
        writeI32(value);
    }

    public void writeI64(long value) throws IOException {
        for (int i = 0; i < 8; i++) {
            buffer[i] = (byte) (value >> (56 - 8 * i));
        }
        transport.write(buffer, 0, 8);
    }

    public void writeLong(long value) throws IOException {
        writeI64(value);
    }

    public void writeInt64(long value) throws IOException {
        writeI64(value);
    }

    public void writeDouble(double value) throws IOException {
        writeI64(Double.doubleToLongBits(value));
    }

    public void writeString(String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeI32(bytes.length);
        transport.write(bytes, 0, bytes.length);
    }

    public void writeBinary(byte[] value) throws IOException {
        writeI32(value.length);
        transport.write(value, 0, value.length);
    }

    public void flush() throws IOException {
        transport.flush();
    }

    // Reading

    public FieldTag readFieldBegin() throws IOException {
        byte typeId = readByte();
        short fieldId = typeId == 0 ? 0 : readI16();
        return new FieldTag(typeId, fieldId);
    }

    public FieldTag readFieldHeader() throws IOException {
        return readFieldBegin();
    }

    public FieldTag readFieldTag() throws IOException {
        return readFieldBegin();
    }

    public FieldTag nextHeader() throws IOException {
        return readFieldBegin();
    }

    public ListHeader readListBegin() throws IOException {
        byte elementType = readByte();
        int size = readI32();
        if (size < 0) {
            throw new IOException("Negative list size: " + size);
        }
        return new ListHeader(elementType, size);
    }

    public ListHeader readListHeader() throws IOException {
        return readListBegin();
    }

    public ListHeader readSetBegin() throws IOException {
        return readListBegin();
    }

    public MapHeader readMapBegin() throws IOException {
        byte keyType = readByte();
        byte valueType = readByte();
        int size = readI32();
        if (size < 0) {
            throw new IOException("Negative map size: " + size);
        }
        return new MapHeader(keyType, valueType, size);
    }

    public MapHeader readMapHeader() throws IOException {
        return readMapBegin();
    }

    public byte readByte() throws IOException {
        transport.read(buffer, 0, 1);
        return buffer[0];
    }

    public boolean readBool() throws IOException {
        return readByte() == 1;
    }

    public boolean readBoolean() throws IOException {
        return readBool();
    }

    public short readI16() throws IOException {
        transport.read(buffer, 0, 2);
        return (short) (((buffer[0] & 0xFF) << 8) | (buffer[1] & 0xFF));
    }

    public short readShort() throws IOException {
        return readI16();
    }

    public short readInt16() throws IOException {
        return readI16();
    }

    public int readI32() throws IOException {
        transport.read(buffer, 0, 4);
        return ((buffer[0] & 0xFF) << 24) | ((buffer[1] & 0xFF) << 16) | ((buffer[2] & 0xFF) << 8) | (buffer[3] & 0xFF);
    }

    public int readInt() throws IOException {
        return readI32();
    }

    public int readInt32() throws IOException {
        return readI32();
    }

    public long readI64() throws IOException {
        transport.read(buffer, 0, 8);
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (buffer[i] & 0xFF);
        }
        return value;
    }

    public long readLong() throws IOException {
        return readI64();
    }

    public long readInt64() throws IOException {
        return readI64();
    }

    public double readDouble() throws IOException {
        return Double.longBitsToDouble(readI64());
    }

    public byte[] readBinary() throws IOException {
        int size = readI32();
        if (size < 0) {
            throw new IOException("Negative binary size: " + size);
        }
        byte[] bytes = new byte[size];
        transport.read(bytes, 0, size);
        return bytes;
    }

    public String readString() throws IOException {
        return new String(readBinary(), StandardCharsets.UTF_8);
    }
}
