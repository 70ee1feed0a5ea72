// Stand-in for the driving-detection SDK's Thrift struct TimeRangeMessage, with only the members its carried codecs use.
package unnamed;

import java.util.List;

public final class TimeRangeMessage {
    public Long startTime;
    public Integer sixth;
    public Byte seventh;
    public List<TimeSegment> segments;
    public Integer fourth;
    public Integer fifth;
    public Long endTime;
    public Byte eighth;
    public TimeRangeMessage(TimeRangeBuilder builder) {
        this.startTime = (Long) builder.startTime;
        this.sixth = (Integer) builder.sixth;
        this.seventh = (Byte) builder.seventh;
        this.segments = (List<TimeSegment>) builder.segments;
        this.fourth = (Integer) builder.fourth;
        this.fifth = (Integer) builder.fifth;
        this.endTime = (Long) builder.endTime;
        this.eighth = (Byte) builder.eighth;
    }

}
