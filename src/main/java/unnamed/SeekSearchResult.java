package unnamed;

/**
 * The outcome of searching a stretch of a stream for a timestamp: the target lies before it (-1),
 * after it (-2), or at the position given (0). NOT_FOUND means no timestamp was met at all.
 */
public final class SeekSearchResult {
    public static final SeekSearchResult NOT_FOUND = new SeekSearchResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestamp;
    public final long position;

    public SeekSearchResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }
}
