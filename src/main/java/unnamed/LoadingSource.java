/*
 * Contract for a source that reports its total size, whether it is loading, whether a given
 * position is loaded, and an offset that can be read and set.
 */
package unnamed;

public interface LoadingSource {
    long getTotalSize();

    boolean isLoading();

    boolean isLoaded(long position);

    long getOffset();

    void setOffset(long value);
}
