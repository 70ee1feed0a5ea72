/*
 * Wraps a caller's continuation as a coroutine that, when run, cancels itself with a
 * TimeoutCancellationException naming timeMillis. describeState adds the timeout to the parent's
 * state text.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutCoroutine extends ResumeContinuation implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, Continuation uCont) {
        super(uCont, uCont.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String describeState() {
        return super.describeState() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override // java.lang.Runnable
    public final void run() {
        DelayKt.getDelay(this.continuation);
        String message = StringUtils.concat(new StringBuilder("Timed out waiting for "), this.timeMillis, " ms");
        // This coroutine is passed into the exception, so the cancellation can be traced back to
        // this timeout.
        cancelCoroutine(new TimeoutCancellationException(message, this));
    }
}
