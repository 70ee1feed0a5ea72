// Stand-in for the driving-detection SDK builder of the Thrift struct ExtrasMessage.
package unnamed;

import java.util.Map;

public final class MapBuilder {
    public Map map;
    // VehicleProperties is built with the same builder: its metadata map.
    public Map metadata;
}
