/*
 * Wraps one cancellation target, with kind choosing how it is cancelled. Kind 0 cancels a
 * ScheduledFuture without interrupting it, kind 1 passes the throwable to a function, and any
 * other value disposes a Disposer. toString follows the same three branches.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function1;

public final class CancelHandlerWrapper implements CancelCallback {
    public final int kind;
    public final Object target;

    public CancelHandlerWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel(Throwable th) {
        int i = this.kind;
        // The target's type must match kind, or the cast here throws ClassCastException.
        if (i == 0) {
            ((ScheduledFuture) this.target).cancel(false);
        } else if (i == 1) {
            ((Function1) this.target).invoke(th);
        } else {
            ((Disposer) this.target).dispose();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb;
        int i = this.kind;
        if (i == 0) {
            sb = new StringBuilder("CancelFutureOnCancel[");
            sb.append((ScheduledFuture) this.target);
            sb.append(']');
        } else if (i == 1) {
            sb = new StringBuilder("CancelHandler.UserSupplied[");
            sb.append(((Function1) this.target).getClass().getSimpleName());
            sb.append('@');
            // The hex address is that of this wrapper, not of the wrapped function.
            sb.append(DebugText.hexAddress(this));
            sb.append(']');
        } else {
            sb = new StringBuilder("DisposeOnCancel[");
            sb.append((Disposer) this.target);
            sb.append(']');
        }
        return sb.toString();
    }
}
