// Stand-in for the driving-detection SDK's Thrift builder of the trip profile struct (trip id, transport segments, start and end time).
package unnamed;

import java.util.ArrayList;

public final class TripProfileEventBuilder {
    public String tripId;
    public ArrayList transportSegments;
    public Long startTime;
    public Long endTime;
}
