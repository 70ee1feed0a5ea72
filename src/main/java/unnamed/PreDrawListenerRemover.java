/*
 * A Kotlin function object that, when invoked, ignores its argument, unregisters the stored
 * pre-draw listener and returns Unit. It removes the listener through the stored ViewTreeObserver
 * while that observer is alive; otherwise it asks the held view for its current observer, since
 * Android rejects calls on a dead observer.
 */
package unnamed;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreDrawListenerRemover implements Function1 {
   public final ViewHolderRef viewHolder;
   public final ViewTreeObserver observer;
   public final PreDrawContinuation listener;

   public PreDrawListenerRemover(ViewHolderRef viewHolder, ViewTreeObserver observer, PreDrawContinuation listener) {
      this.viewHolder = viewHolder;
      this.observer = observer;
      this.listener = listener;
   }

   @Override
   public final Object invoke(Object cause) {
      PreDrawContinuation listener = this.listener;
      ViewTreeObserver observer = this.observer;
      ViewHolderRef viewHolder = this.viewHolder;
      // a dead observer can no longer be used, so go through the view's current one
      if (observer.isAlive()) {
         observer.removeOnPreDrawListener(listener);
      } else {
         viewHolder.view.getViewTreeObserver().removeOnPreDrawListener(listener);
      }

      return Unit.INSTANCE;
   }
}
