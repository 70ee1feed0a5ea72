/*
 * Wraps a source so that each subscription passes through an ObserverWrapper and an io.reactivex
 * operator configured with timeoutMillis and a worker.
 */
package unnamed;

import io.reactivex.Scheduler;

public final class ThrottledObservable extends UpstreamObservable {
  public final long timeoutMillis;
  public final Scheduler scheduler;

  public ThrottledObservable(ChartBase source, long timeoutMillis, Scheduler scheduler) {
    super(source);
    this.timeoutMillis = timeoutMillis;
    this.scheduler = scheduler;
  }

  @Override
  public final void subscribeActual(ChartComponent observer) {
    // newWorker is called once per subscription, so no two subscribers share a worker.
    source.subscribe(
        new io.reactivex.internal.operators.observable.c(
            new ObserverWrapper(observer),
            timeoutMillis,
            scheduler.newWorker()));
  }
}
