package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Resumes the wrapped continuation with a failure cause taken from the deferred's own state.
 */
public final class AwaitContinuation extends Continuation2 {
    public final kotlinx.coroutines.d deferred;

    public AwaitContinuation(Continuation actual, kotlinx.coroutines.d deferred) {
        super(1, actual);
        this.deferred = deferred;
    }

    @Override
    public final Throwable getException(kotlinx.coroutines.d parent) {
        kotlinx.coroutines.d deferred = this.deferred;
        Object state = kotlinx.coroutines.d.a_2.get(deferred);
        if (state instanceof Incomplete) {
            Throwable exception = ((Incomplete) state).getException();
            if (exception != null) {
                return exception;
            }
        }
        return state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : parent.getCancellationException();
    }

    @Override
    public final String getName() {
        return "AwaitContinuation";
    }
}
