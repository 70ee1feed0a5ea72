// Stand-in for the driving-detection SDK's Thrift struct HardEvents (a member of EventProperty: the required list hard_events; AppUtilities type 9 reads and writes it), with its adapter.
package unnamed;

import java.util.List;

public final class HardEvents {
    public static final AppUtilities ADAPTER = new AppUtilities(9);
    public final List hardEvents;

    public HardEvents(HardEventsBuilder builder) {
        this.hardEvents = builder.a;
    }
}
