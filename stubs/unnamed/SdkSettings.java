// Stand-in for the driving-detection SDK's Thrift struct SdkSettings (its fields are not known from the callers: read ones are skipped).
package unnamed;

import java.io.IOException;

public final class SdkSettings {
    public static final Adapter ADAPTER = new Adapter();

    public static final class Adapter {
        public Object decode(ThriftProtocol protocol) throws IOException {
            while (true) {
                FieldHeader field = protocol.readFieldBegin();
                if (field.type == 0) {
                    return new SdkSettings();
                }
                ProtocolUtil.skip(protocol, field.type);
            }
        }

        public void encode(ThriftProtocol protocol, SdkSettings value) throws IOException {
            protocol.writeStop(0);
        }
    }
}
