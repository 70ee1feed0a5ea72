package unnamed;

// Removes itself from the store before forwarding, so it fires only once
public final class KeyedDispatcher implements EmitterListener {
    public final RendererBase store;
    public final String key;
    public final EmitterListener next;

    public KeyedDispatcher(RendererBase store, String key, EmitterListener next) {
        this.store = store;
        this.key = key;
        this.next = next;
    }

    @Override
    public final void dispatch(Object... args) {
        // The listener is removed before forwarding, so a dispatch that triggers the same key
        // again does not reach this listener a second time.
        String key = this.key;
        this.store.removeListener(key, this);
        this.next.dispatch(args);
    }
}
