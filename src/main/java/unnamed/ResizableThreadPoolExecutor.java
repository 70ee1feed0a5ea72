/*
 * A ThreadPoolExecutor whose core and maximum sizes are set together and whose submit wraps each
 * task in a WrappedFutureTask.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ResizableThreadPoolExecutor extends ThreadPoolExecutor {

  /**
   * Resizes the thread pool.
   *
   * @param size The new size of this pool.
   */
  public final void setPoolSize(int size) {
    // The order keeps core from ever exceeding maximum: growing from 4 to 8 raises the maximum
    // first, and shrinking from 8 to 4 lowers the core first.
    if (size > getMaximumPoolSize()) {
      setMaximumPoolSize(size);
      setCorePoolSize(size);
    } else {
      setCorePoolSize(size);
      setMaximumPoolSize(size);
    }
  }

  @Override
  public Future submit(Runnable runnable) {
    // The runnable must be of the wrapped task's type, otherwise the cast throws
    // ClassCastException.
    WrappedFutureTask futureTask = new WrappedFutureTask((com.squareup.picasso.a) runnable);
    execute(futureTask);
    return futureTask;
  }

  public ResizableThreadPoolExecutor(
      int corePoolSize,
      int maximumPoolSize,
      long keepAliveTime,
      TimeUnit unit,
      BlockingQueue<Runnable> workQueue,
      ThreadFactory threadFactory) {
    super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
  }

}
