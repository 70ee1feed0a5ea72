// Stand-in for the driving-detection SDK builder of the Thrift struct MappedStrings.
package unnamed;

import java.util.Map;

public final class MappedStringsBuilder {
    public Map items;
}
