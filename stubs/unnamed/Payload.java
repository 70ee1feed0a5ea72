// Stand-in for the driving-detection SDK's payload type held by TimedValue: its data type key and the pedigree data entries it carries.
package unnamed;

import java.util.List;

public class Payload {
    public String dataType;
    public List<PedigreeData> entries;
}
