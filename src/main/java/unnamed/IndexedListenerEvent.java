package unnamed;

/**
 * Moved from CallbackAdapter2, where it was a second meaning of that name that nothing constructs:
 * the player's listener event that hands a listener an index and a payload.
 */
public final class IndexedListenerEvent implements ListenerEvent {
    public final Object owner;
    public final int index;

    public IndexedListenerEvent(Object obj, int i) {
        this.owner = obj;
        this.index = i;
    }

    @Override
    public final void invoke(Object obj) {
        ((IndexedListener) obj).onIndexedEvent(this.index, (EventPayload) this.owner);
    }
}
