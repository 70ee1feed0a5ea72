// Stand-in for the driving-detection SDK's event source: the event store it reads and the reader it resolves stored events with.
package unnamed;

public class EventSource {
    private final PhoneStateSource store;
    private final Object selector;

    public EventSource(PhoneStateSource store, Object selector) {
        this.store = store;
        this.selector = selector;
    }

    static PhoneStateSource getStore(EventSource source) {
        return source.store;
    }

    static Object getSelector(EventSource source) {
        return source.selector;
    }
}
