/*
 * Pairs a handler with a listener callback in two public mutable fields.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {

  public Handler handler;

  public ListenerCallback callback;
}
