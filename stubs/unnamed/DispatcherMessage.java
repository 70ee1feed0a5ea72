// Stand-in for the driving-detection SDK's Thrift struct DispatcherMessage, with only the members its carried codecs use.
package unnamed;

public final class DispatcherMessage {
    public ReadyItem ready;
    public ScheduleMessage queue;
    public PendingItem pending;
    public InFlightItem inFlight;
}
