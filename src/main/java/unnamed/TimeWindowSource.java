/*
 * Base holder of a media source with a start and an end time. getSource ignores its entry argument
 * and returns the stored source.
 */
package unnamed;

public abstract class TimeWindowSource {
    public final MediaSource2 source;
    public final long startTime;
    public final long endTime;

    public TimeWindowSource(MediaSource2 source, long startTime, long endTime) {
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public MediaSource2 getSource(TimedEntry timedEntry) {
        return source;
    }

}
