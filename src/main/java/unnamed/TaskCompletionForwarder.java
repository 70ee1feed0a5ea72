package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A library task completion (moved from SosAlarmSender; no app code builds it): completes the
 * task source with the stored result, after waiting up to two seconds for a worker when flagged.
 */
public final class TaskCompletionForwarder {

  public final Object owner;
  public final boolean cancel;
  public final Object payload;
  public final Object calendarDuration;

  public TaskCompletionForwarder(final boolean flag, final Object owner, final Object payload,
      final Object extra) {
    this.owner = owner;
    this.payload = payload;
    this.cancel = flag;
    this.calendarDuration = extra;
  }

  public void onTaskComplete(final Exception error) {
    final CompletionTarget target = (CompletionTarget) this.owner;
    target.getClass();
    final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
    if (error != null) {
      taskCompletionSource.trySetException(error);
      return;
    }
    if (this.cancel) {
      final CountDownLatch countDownLatch = new CountDownLatch(1);
      new Thread(new DispatchRunnable(28, target, countDownLatch)).start();
      final TimeUnit seconds = TimeUnit.SECONDS;
      final ExecutorService executor = BackgroundExecutors.executor;
      // wait up to two seconds for the worker, restoring the interrupt flag afterwards
      boolean interrupted = false;
      try {
        // Each interrupted await retries with only the time left before the deadline, so
        // interrupts never stretch the wait past two seconds.
        long remaining = seconds.toNanos(2L);
        final long deadline = System.nanoTime() + remaining;
        while (true) {
          try {
            countDownLatch.await(remaining, TimeUnit.NANOSECONDS);
            break;
          } catch (InterruptedException e) {
            interrupted = true;
            remaining = deadline - System.nanoTime();
          }
        }
      } finally {
        if (interrupted) {
          // The interrupt is swallowed during the wait and re-raised here so callers higher up
          // still see it.
          Thread.currentThread().interrupt();
        }
      }
      // The result is set even when the latch times out, so the task never hangs on a stalled
      // worker.
      taskCompletionSource.trySetResult((TaskResult) this.calendarDuration);
      return;
    }
    taskCompletionSource.trySetResult((TaskResult) this.calendarDuration);
  }
}
