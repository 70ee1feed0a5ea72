// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec2 kind 4, built by RequestDispatcher.buildTimeRange): start and end time, step count, an optional flag.
package unnamed;

public final class StepTimeRange {
    public final Long startTime;
    public final Long endTime;
    public final Integer steps;
    public final Boolean active;

    public StepTimeRange(RequestDispatcher builder) {
        this.startTime = (Long) builder.pending;
        this.endTime = (Long) builder.readyQueue;
        this.steps = (Integer) builder.queue;
        this.active = (Boolean) builder.inFlight;
    }
}
