/*
 * Serializes the onNext, onError and onComplete calls of an RxJava-style observer so the
 * downstream sees them one at a time, even when they come from several threads. A caller that
 * finds another thread emitting wraps its signal with NotificationLite and appends it to an
 * AppendOnlyLinkedArray under the object's lock. The emitting thread, after its own onNext, drains
 * queued signals until it finds no queue. done is volatile so the checks made outside the lock see
 * termination, and each check is repeated inside the lock.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;

public final class SerializedObserver implements ChartComponent, Disposable {
   public final ChartComponent downstream;
   public Disposable upstream;
   public volatile boolean done;
   public boolean emitting;
   public AppendOnlyLinkedArray queue;

   public SerializedObserver(ChartComponent downstream) {
      this.downstream = downstream;
   }

   @Override
   public final void dispose() {
      // Both dispose and isDisposed forward to the upstream received in onSubscribe.
      this.upstream.dispose();
   }

   @Override
   public final boolean isDisposed() {
      return this.upstream.isDisposed();
   }

   @Override
   public final void onComplete() {
      // Fast path without locking; the check is repeated under the lock because another thread may
      // terminate in between.
      if (this.done) {
         return;
      }

      synchronized (this) {
         if (this.done) {
            return;
         }

         // Another thread holds the emission, so completion is queued for that thread to deliver.
         if (this.emitting) {
            AppendOnlyLinkedArray queue = this.queue;
            if (queue == null) {
               queue = new AppendOnlyLinkedArray();
               this.queue = queue;
            }

            queue.push(NotificationLite.complete());
            return;
         }

         // Setting both flags before leaving the lock keeps any later signal from reaching
         // downstream.
         this.done = true;
         this.emitting = true;
      }

      this.downstream.onComplete();
   }

   @Override
   public final void onError(Throwable error) {
      if (this.done) {
         // Errors that arrive after termination go to GeoUtils.reportError instead of a second
         // terminal call.
         GeoUtils.reportError(error);
         return;
      }

      boolean alreadyDone;
      synchronized (this) {
         boolean done = this.done;
         alreadyDone = true;
         if (!done) {
            if (this.emitting) {
               this.done = true;
               AppendOnlyLinkedArray queue = this.queue;
               if (queue == null) {
                  queue = new AppendOnlyLinkedArray();
                  this.queue = queue;
               }

               // the error replaces the first queued slot so it is delivered first
               Object notification = NotificationLite.error(error);
               ((Object[]) queue.primary)[0] = notification;
               return;
            }

            this.done = true;
            this.emitting = true;
            alreadyDone = false;
         }
      }

      if (alreadyDone) {
         GeoUtils.reportError(error);
         return;
      }

      this.downstream.onError(error);
   }

   @Override
   public final void onNext(Object value) {
      if (!this.done) {
         // A null item cancels the upstream and is turned into a NullPointerException delivered
         // through onError.
         if (value == null) {
            this.upstream.dispose();
            this.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
         }

         synchronized (this) {
            if (this.done) {
               return;
            }

            if (this.emitting) {
               AppendOnlyLinkedArray queue = this.queue;
               if (queue == null) {
                  queue = new AppendOnlyLinkedArray();
                  this.queue = queue;
               }

               queue.push(NotificationLite.next(value));
               return;
            }

            this.emitting = true;
         }

         this.downstream.onNext(value);

         // drain everything queued by other threads while emitting
         while (true) {
            AppendOnlyLinkedArray queue;
            synchronized (this) {
               queue = this.queue;
               if (queue == null) {
                  // emitting is cleared only in the same locked step that finds no queue, so a
                  // signal queued by another thread is never left undrained.
                  this.emitting = false;
                  return;
               }

               // The queue is detached under the lock and walked outside it, so other threads can
               // start a new queue meanwhile.
               this.queue = null;
            }

            ChartComponent downstream = this.downstream;
            // each node holds four items, slot 4 links to the next node
            for (Object[] node = (Object[]) queue.primary; node != null; node = (Object[]) node[4]) {
               for (int i = 0; i < 4; i++) {
                  Object item = node[i];
                  if (item == null) {
                     break;
                  }

                  // acceptFull delivers the item and returns true for a terminal notification,
                  // which ends the drain.
                  if (NotificationLite.acceptFull(item, downstream)) {
                     return;
                  }
               }
            }
         }
      }
   }

   @Override
   public final void onSubscribe(Disposable upstream) {
      // DisposableHelper.validate accepts only the first upstream and disposes and reports any
      // later one, so downstream receives onSubscribe once, with this wrapper.
      if (DisposableHelper.validate(this.upstream, upstream)) {
         this.upstream = upstream;
         this.downstream.onSubscribe(this);
      }

   }
}
