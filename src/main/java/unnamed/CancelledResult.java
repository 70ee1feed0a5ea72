/*
 * Records a cancelled continuation as an exceptional outcome with a handled flag, plus an int
 * flag, starting at zero, that the shared field updater can change atomically.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledResult extends ExceptionalOutcome {
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER;
    // Name must match the string passed to the field updater.
    private volatile int _resumed$volatile;

    static {
        // newUpdater needs the named field to be a volatile int declared in this class, and throws
        // during class initialization otherwise.
        RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledResult.class, "_resumed$volatile");
    }

    public CancelledResult(CancellableContinuation c, Throwable cause, boolean handled) {
        // A null cause is replaced by a CancellationException whose message names the continuation
        // through its toString.
        super(handled, cause == null ? new CancellationException("Continuation " + c + " was cancelled normally") : cause);
        this._resumed$volatile = 0;
    }

}
