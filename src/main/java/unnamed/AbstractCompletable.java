/*
 * Base for completable sources whose subclasses implement subscribeActual; both subscribe methods
 * go through subscribeSafely. A NullPointerException from subscribeActual propagates unchanged,
 * while any other throwable is passed to DBUtil.throwIfFatal and GeoUtils.onError and then
 * rethrown as the cause of a new NullPointerException.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.internal.observers.EmptyCompletableObserver;

public abstract class AbstractCompletable implements CompletableSubscribable {
  public abstract void subscribeActual(TaskListener observer);

  public final void subscribe() {
    // With no observer from the caller, an EmptyCompletableObserver receives the outcome.
    TaskListener observer = new EmptyCompletableObserver();
    subscribeSafely(observer);
  }

  public final void subscribeSafely(TaskListener taskListener) {
    try {
      subscribeActual(taskListener);
    } catch (NullPointerException e3) {
      throw e3;
    } catch (Throwable t) {
      DBUtil.throwIfFatal(t);
      GeoUtils.onError(t);
      NullPointerException e =
          new NullPointerException("Actually not, but can't pass out an exception otherwise...");
      e.initCause(t);
      throw e;
    }
  }

  public final io.reactivex.internal.operators.completable.a observeOn(Scheduler scheduler) {
    RoomHelper.requireNonNull(scheduler, "scheduler is null");
    io.reactivex.internal.operators.completable.a aVar =
      new io.reactivex.internal.operators.completable.a(this, scheduler, 1);
    return aVar;
  }
}
