// Stand-in for the driving-detection SDK builder of the Thrift struct MapMessage2.
package unnamed;

import java.util.Map;

public final class MapMessage2Builder {
    public Map entries;
}
