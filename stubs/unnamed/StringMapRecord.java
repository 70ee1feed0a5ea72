// Stand-in for the driving-detection SDK's Thrift struct of a string map (IndexedAdapter kind 6): its values, field 1.
package unnamed;

import java.util.Map;

public final class StringMapRecord {
    public final Map values;

    public StringMapRecord(StringMapBuilder builder) {
        this.values = (Map) builder.entries;
    }
}
