// Stand-in for the driving-detection SDK's Thrift struct StringMapMessage, with only the members its carried codecs use.
package unnamed;

import java.util.Map;

public final class StringMapMessage {
    public Map entries;
    public StringMapMessage(StringMapBuilder builder) {
        this.entries = (Map) builder.entries;
    }

}
