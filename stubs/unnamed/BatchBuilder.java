// Stand-in for the driving-detection SDK builder of the Thrift struct BatchEvent.
package unnamed;

import java.util.List;

public final class BatchBuilder {
    public String field1;
    public Double field2;
    public String field3;
    public DurationMessage field4;
    public List<PeakElement> field5;
    public String field6;
    public String field7;
}
