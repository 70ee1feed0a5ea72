/*
 * Mutable pair of a Dispatcher listener and a Handler; both fields are null until assigned.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder2 {
    public Dispatcher listener;
    public Handler handler;
}
