// Stand-in for the driving-detection SDK's Thrift adapter of MetadataEvent (MetadataEvent.HASHER, read and written by ProtoCodec2 as event field 29): field 1 the string map metadata, field 2 the byte action.
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Decodes and encodes a MetadataEvent with a string-to-string map (field 1) and a byte action
 * (field 2). Fields it does not know are skipped, and null fields are left out when writing.
 */
public final class MetadataEventAdapter implements Codec {
    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        MetadataEventBuilder builder = new MetadataEventBuilder();
        while (true) {
            FieldTag tag = protocol.readFieldBegin();
            if (tag.type == 0) {
                return new MetadataEvent(builder);
            }
            if (tag.id == 1 && tag.type == 13) {
                MapHeader header = protocol.readMapBegin();
                HashMap metadata = new HashMap(header.size);
                for (int i = 0; i < header.size; i++) {
                    String key = protocol.readString();
                    metadata.put(key, protocol.readString());
                }
                builder.metadata = metadata;
            } else if (tag.id == 2 && tag.type == 3) {
                builder.action = protocol.readByte();
            } else {
                ProtocolUtil.skip(protocol, tag.type);
            }
        }
    }

    @Override
    public void write(ThriftProtocol protocol, Object object) throws IOException {
        MetadataEvent value = (MetadataEvent) object;
        if (value.metadata != null) {
            protocol.writeFieldBegin(1, (byte) 13);
            protocol.writeMapHeader((byte) 11, (byte) 11, value.metadata.size());
            for (Object item : value.metadata.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                protocol.writeString((String) entry.getKey());
                protocol.writeString((String) entry.getValue());
            }
        }
        if (value.action != null) {
            protocol.writeFieldBegin(2, (byte) 3);
            protocol.writeByte(value.action);
        }
        protocol.writeByte((byte) 0);
    }
}
