// Stand-in for the driving-detection SDK's Thrift struct of KeyedEntry structs by byte key (field 1) and a count (field 2, i16); RecordFactory kind 20 reads and writes it.
package unnamed;

import java.util.Map;

public final class ByteMapRecord {
    public final Map<Byte, KeyedEntry> entries;
    public final Short count;

    public ByteMapRecord(ByteMapBuilder builder) {
        this.entries = builder.entries;
        this.count = builder.count;
    }
}
