package unnamed;

/**
 * The sources of a playlist and where their period events go: the listener, called on the
 * handler's thread.
 */
public final class MediaSourceRegistry {
    public final Object eventHandler;
    public final Dispatcher eventListener;

    public MediaSourceRegistry(PostingHandler eventHandler, Dispatcher eventListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
