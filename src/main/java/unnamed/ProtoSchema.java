/*
 * Contract for handling one protobuf message type over GeneratedMessageLite objects. It covers
 * creating instances, reading fields from a MessageReader with an extension registry, writing to a
 * ProtoStreamWriter, merging, equality, serialized size, initialization checks and making a
 * message immutable.
 */
package unnamed;

import java.io.IOException;

public interface ProtoSchema {
    boolean equalsMessage(androidx.datastore.preferences.protobuf.GeneratedMessageLite message, androidx.datastore.preferences.protobuf.GeneratedMessageLite other);

    int getSerializedSize(androidx.datastore.preferences.protobuf.GeneratedMessageLite message);

    int getSerializedSizeOfMessage(androidx.datastore.preferences.protobuf.AbstractMessageLite message);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFrom(androidx.datastore.preferences.protobuf.GeneratedMessageLite message, androidx.datastore.preferences.protobuf.GeneratedMessageLite other);

    Object newInstance();

    void readFrom(Object message, MessageReader reader, ExtensionRegistryHolder extensions) throws IOException;

    void writeTo(Object message, ProtoStreamWriter writer) throws IOException;
}
