package unnamed;

/**
 * Catch-all handler that rejects any request it is asked to load.
 */
public final class CatchAllRequestHandler extends RequestHandler {
    /**
     * Accepts every request, so it must be registered after all specific handlers or it will hide
     * them.
     */
    @Override public final boolean canHandle(LoadRequest data) {
        return true;
    }

    @Override public final LoadResult handle(LoadRequest data, int networkPolicy) {
        throw new IllegalStateException("Unrecognized type of request: " + data);
    }
}
