// Stand-in for the vendor SDK's Thrift skip helper under the name ProtoUtil (same work as ProtocolUtil).
package unnamed;

import java.io.IOException;

public final class ProtoUtil {
    private ProtoUtil() {
    }

    public static void skip(ThriftProtocol protocol, byte typeId) throws IOException {
        ProtocolUtil.skip(protocol, typeId);
    }

    public static void skipField(ThriftProtocol protocol, byte typeId) throws IOException {
        ProtocolUtil.skip(protocol, typeId);
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
        return value;
    }
}
