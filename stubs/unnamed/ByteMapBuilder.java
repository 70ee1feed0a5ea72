// Stand-in for the driving-detection SDK's Thrift builder of the byte-keyed map struct.
package unnamed;

import java.util.Map;

public final class ByteMapBuilder {
    public Map<Byte, KeyedEntry> entries;
    public Short count;
}
