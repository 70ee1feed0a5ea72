/*
 * RxJava scheduler that runs work on an Android Handler's thread: workers come from HandlerWorker,
 * and direct tasks are posted to the handler as delayed messages.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

  public final Handler handler;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override public final Worker createWorker() {
    return new HandlerWorker(handler);
  }

  @Override
  public final Disposable scheduleDirect(Runnable action, long delay, TimeUnit unit) {
    if (unit == null) throw new NullPointerException("unit == null");

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, action);
    Message message = Message.obtain(handler, scheduled);
    // TimeUnit.toMillis truncates, so a delay of 1500 microseconds becomes 1 ms and anything under
    // a millisecond posts with no delay.
    handler.sendMessageDelayed(message, unit.toMillis(delay));
    // The wrapper that was posted is also the Disposable handle given back to the caller.
    return scheduled;
  }
}
