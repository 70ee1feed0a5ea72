// Stand-in for the driving-detection SDK's Thrift builder of HardEvents; fields as AppUtilities type 9 fills them.
package unnamed;

import java.util.List;

public final class HardEventsBuilder {
    public List a;
}
