// Stand-in for the driving-detection SDK's builder of the Thrift struct RangeMessage (read by ProtoTypeAdapter kind 2).
package unnamed;

import java.util.List;

public final class RangeMessageBuilder {
    public Object extra;
    public List segments;
    public Long start;
    public Long stop;
}
