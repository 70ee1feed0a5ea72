package unnamed;

/**
 * Something with buffered work to flush (written from its caller: FlusherFlushTask).
 */
public interface Flusher {
    void flush();
}
