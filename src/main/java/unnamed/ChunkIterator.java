package unnamed;

/**
 * Walks media chunks: next moves to the following chunk, and the two getters give its start and
 * end time (NavigationLauncher's empty iterator, which throws from both).
 */
public interface ChunkIterator {
    boolean next();

    long getMissingLong();

    long getMissingValue();
}
