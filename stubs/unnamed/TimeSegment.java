// Stand-in for the driving-detection SDK's Thrift struct TimeSegment, with only the members its carried codecs use.
package unnamed;

public final class TimeSegment {
    public Long startTime;
    public Integer endTime;
}
