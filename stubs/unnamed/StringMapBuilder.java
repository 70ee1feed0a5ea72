// Stand-in for the driving-detection SDK builder of the Thrift struct BikingProperties (read by ProtoSerializer kind 0).
package unnamed;

import java.util.HashMap;

public final class StringMapBuilder {
    public Object entries;
    public HashMap values;
}
