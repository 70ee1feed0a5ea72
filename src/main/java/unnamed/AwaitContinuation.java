/*
 * Continuation for awaiting a JobSupport deferred; when asked for its failure, it reports the
 * awaited job's failure ahead of the waiting parent's cancellation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends Continuation2 {
    public final kotlinx.coroutines.JobSupport deferred;

    public AwaitContinuation(Continuation actual, kotlinx.coroutines.JobSupport deferred) {
        super(1, actual);
        this.deferred = deferred;
    }

    @Override
    public final Throwable getException(kotlinx.coroutines.JobSupport parent) {
        kotlinx.coroutines.JobSupport deferred = this.deferred;
        // The deferred's own exception wins, first as a recorded exception on an incomplete state,
        // then as a CompletedExceptionally cause. The parent's cancellation exception is returned
        // only when neither exists.
        Object state = deferred.getState$kotlinx_coroutines_core();
        if (state instanceof Incomplete) {
            Throwable exception = ((Incomplete) state).getException();
            if (exception != null) {
                return exception;
            }
        }
        return state instanceof kotlinx.coroutines.CompletedExceptionally ? ((kotlinx.coroutines.CompletedExceptionally) state).cause : parent.getCancellationException();
    }

    @Override
    public final String getName() {
        return "AwaitContinuation";
    }
}
