// Stand-in for the driving-detection SDK's Thrift struct SummaryEvent, with only the members its carried codecs use.
package unnamed;

import java.util.List;

public final class SummaryEvent {
    public Byte type;
    public Integer third;
    public Long startTime;
    public Integer second;
    public Byte flag;
    public Integer first;
    public List entries;
    public Long endTime;
    public SummaryEvent(SummaryBuilder builder) {
        this.type = (Byte) builder.type;
        this.third = (Integer) builder.third;
        this.startTime = (Long) builder.startTime;
        this.second = (Integer) builder.second;
        this.flag = (Byte) builder.flag;
        this.first = (Integer) builder.first;
        this.entries = (List) builder.entries;
        this.endTime = (Long) builder.endTime;
    }

}
