// Stand-in for the driving-detection SDK's Thrift builder of ShortsMessage; fields as MessageCodec kind 0 fills them.
package unnamed;

import java.util.List;

public final class ShortsMessageBuilder {
    public List<Short> values;
    public Byte flag;
}
