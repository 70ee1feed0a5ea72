// Stand-in for the driving-detection SDK's Thrift struct DispatcherMessage, with only the members its carried codecs use.
package unnamed;

public final class DispatcherMessage {
    public ReadyItem ready;
    public ScheduleMessage queue;
    public PendingItem pending;
    public InFlightItem inFlight;

    public DispatcherMessage() {
    }

    // Built by RequestDispatcher.buildUnion from the builder's slots, one of them set.
    public DispatcherMessage(RequestDispatcher builder) {
        this.pending = (PendingItem) builder.pending;
        this.inFlight = (InFlightItem) builder.inFlight;
        this.ready = (ReadyItem) builder.readyQueue;
        this.queue = (ScheduleMessage) builder.queue;
    }
}
