package unnamed;

/**
 * Holds start and end exactly as passed; no ordering between them is enforced.
 */
public final class LongPair
{
    public final long end;
    public final long start;
    
    // The int argument is not used.
    public LongPair(final int n, final long start, final long end) {
        this.start = start;
        this.end = end;
    }
}
