// Stand-in for the driving-detection SDK's merged Thrift builder of the stop struct (kind = the struct it builds).
package unnamed;

import java.util.Map;

public final class StopRecordBuilder {
    public final int kind;
    public Long stop;
    public Byte field2;
    public Map field3;

    public StopRecordBuilder(int kind) {
        this.kind = kind;
    }
}
