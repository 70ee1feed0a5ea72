// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (DispatcherMessageBuilder).
package unnamed;

public final class DispatcherMessageBuilder {
    public Object ready;
    public Object queue;
    public Object pending;
    public Object inFlight;
    public DispatcherMessageBuilder(int arg0, boolean arg1) {
    }

    // The Thrift union rule: exactly one member set.
    public DispatcherMessage buildUnion() {
        int count = (ready != null ? 1 : 0) + (queue != null ? 1 : 0) + (pending != null ? 1 : 0) + (inFlight != null ? 1 : 0);
        if (count != 1) {
            throw new IllegalStateException("Invalid union; " + count + " field(s) were set");
        }
        DispatcherMessage message = new DispatcherMessage();
        message.ready = (ReadyItem) ready;
        message.queue = (ScheduleMessage) queue;
        message.pending = (PendingItem) pending;
        message.inFlight = (InFlightItem) inFlight;
        return message;
    }

}
