// Stand-in for the driving-detection SDK's builder of the Thrift struct TripProfilingConfig (read by ProtoTypeAdapter kind 9).
package unnamed;

import java.util.List;
import java.util.Map;

public final class TripProfilingConfigBuilder {
    public Short field1;
    public Short field2;
    public Short field3;
    public Short field4;
    public Short field5;
    public Short field6;
    public Short field7;
    public Integer field8;
    public Integer field9;
    public Integer field10;
    public List field11;
    public List field12;
    public Map field13;
}
