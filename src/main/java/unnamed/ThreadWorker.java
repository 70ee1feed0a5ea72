/*
 * Executor-backed worker that adds a mutable long, lastUsedNanos, starting at 0.
 */
package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;

public final class ThreadWorker extends ExecutorWorker {
  public long lastUsedNanos;

  public ThreadWorker(RxThreadFactory threadFactory) {
    super(threadFactory);
    this.lastUsedNanos = 0L;
  }
}
