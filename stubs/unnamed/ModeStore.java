// Stand-in for the driving-detection SDK's ModeStore (its Thrift conversion helper), with only the member EventInfo.create calls.
package unnamed;

public class ModeStore {
    /** Returns the message's event property, or null when the message carries none. */
    public static ValueObject toEvent(SampleMessage message) {
        return message.field3;
    }
}
