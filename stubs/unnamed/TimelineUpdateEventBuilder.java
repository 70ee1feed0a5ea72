// Stand-in for the driving-detection SDK builder of the Thrift struct TimelineUpdateEvent.
package unnamed;

import java.util.List;

public final class TimelineUpdateEventBuilder {
    public List timelines;
}
