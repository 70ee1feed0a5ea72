/*
 * Semaphore constants, read once at class initialization. The spin-cycle limit and the segment
 * size come from system properties through SystemProps.intProperty, and four named
 * ThreadContextSymbol markers are also defined.
 */
package unnamed;

public abstract class SemaphoreKt {
    public static final int MAX_SPIN_CYCLES = SystemProps.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final ThreadContextSymbol PERMIT = new ThreadContextSymbol("PERMIT");
    public static final ThreadContextSymbol TAKEN = new ThreadContextSymbol("TAKEN");
    public static final ThreadContextSymbol BROKEN = new ThreadContextSymbol("BROKEN");
    public static final ThreadContextSymbol CANCELLED = new ThreadContextSymbol("CANCELLED");
    public static final int SEGMENT_SIZE = SystemProps.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
