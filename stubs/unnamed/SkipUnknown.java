// Stand-in for the vendor SDK's Thrift skip helper under the name SkipUnknown (same work as ProtocolUtil).
package unnamed;

import java.io.IOException;

public final class SkipUnknown {
    private SkipUnknown() {
    }

    public static void skip(ThriftProtocol protocol, byte typeId) throws IOException {
        ProtocolUtil.skip(protocol, typeId);
    }

    public static void skipField(ThriftProtocol protocol, byte typeId) throws IOException {
        ProtocolUtil.skip(protocol, typeId);
    }
}
