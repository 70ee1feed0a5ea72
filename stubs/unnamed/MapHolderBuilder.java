// Stand-in for the driving-detection SDK builder of the Thrift struct MapMessage.
package unnamed;

import java.util.Map;

public final class MapHolderBuilder {
    public Map map;
}
