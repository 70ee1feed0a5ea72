/*
 * Decoding contract for kotlinx serialization: it reads primitives and strings, enters structures
 * and inline values, finds the next element index, checks for null, and delegates nested values to
 * a deserializer.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ValueReader {
    short readShort();

    float readFloat();

    double readDouble();

    String readString();

    CompositeReader readInline(SerialDescriptor serialDescriptor);

    ValueReader beginStructure(SerialDescriptor serialDescriptor);

    int decodeElementIndex(SerialDescriptor serialDescriptor);

    boolean readBoolean();

    long readLong();

    int readInt();

    byte readByte();

    char readChar();

    Object decodeSerializable(SerializerHolder deserializationStrategy);

    boolean isNotNull();
}
