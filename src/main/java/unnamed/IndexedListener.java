package unnamed;

/**
 * A player listener handed an index and a payload (written from its caller: IndexedListenerEvent).
 */
public interface IndexedListener {
    void onIndexedEvent(int index, EventPayload payload);
}
