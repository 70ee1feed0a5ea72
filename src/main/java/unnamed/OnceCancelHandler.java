/*
 * Job node that wraps a Function1 handler and reports true from getOnCancelling; invoke passes the
 * cause Throwable on to the handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function1;

public final class OnceCancelHandler extends JobNode {
    private volatile int _invoked$volatile;

    public static final AtomicIntegerFieldUpdater invokedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked$volatile");

    public final kotlin.jvm.functions.Function1 handler;

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    // The handler runs at most once
    @Override
    public final void invoke(Throwable th) {
        // An atomic swap from 0 to 1: among concurrent or repeated calls, only the first to make
        // the swap calls the handler.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(th);
        }
    }

    public OnceCancelHandler(Function1 function1) {
        this.handler = function1;
        this._invoked$volatile = 0;
    }
}
