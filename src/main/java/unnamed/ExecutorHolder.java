/*
 * Holds one process-wide cached thread pool in a static field, plus a per-instance executor slot.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService cachedExecutor = Executors.newCachedThreadPool();
    public ExecutorService executor;
}
