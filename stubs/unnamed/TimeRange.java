// Stand-in for the driving-detection SDK's Thrift time range struct (fields 1 start and 2 stop, both required i64).
package unnamed;

public final class TimeRange {
    public final Long start;
    public final Long stop;

    public TimeRange(PairBuilder builder) {
        this.start = (Long) builder.first;
        this.stop = (Long) builder.second;
    }
}
