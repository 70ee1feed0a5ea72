/*
 * Wraps an activity's back-invoked dispatcher. registerCallback wraps a PopupHost in a
 * BackCallback, registers it through IntentExtras and returns the wrapper. The caller keeps that
 * wrapper for unregisterCallback, which turns it back into a callback via
 * IntentExtras.toBackCallback before removing it.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

/** Helpers for registering and unregistering back-invoked callbacks. */
public abstract class BackInvokedCompat {

  public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
    return activity.getOnBackInvokedDispatcher();
  }

  public static OnBackInvokedCallback registerCallback(
      Object dispatcher, PopupHost callback) {
    // A null host fails here, before any wrapper is built or registered.
    Objects.requireNonNull(callback);
    BackCallback cb = new BackCallback(callback, 0);
    IntentExtras.registerBackCallback(
        (OnBackInvokedDispatcher) dispatcher, cb);
    return cb;
  }

  public static void unregisterCallback(Object dispatcher, Object callback) {
    OnBackInvokedCallback cb = IntentExtras.toBackCallback(callback);
    ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(cb);
  }
}
