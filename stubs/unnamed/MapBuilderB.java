// Stand-in for the driving-detection SDK builder of the Thrift structs MapVariantB and MapVariantD (fields of the Detail union).
package unnamed;

import java.util.Map;

public final class MapBuilderB {
    public Map entries;
}
