/*
 * Resumes a wrapped continuation while keeping coroutine thread-context elements in order around
 * the resume. setThreadContext stores a context and its old value in a per-thread slot.
 * resumeDirect first restores and clears that stored pair, then installs the continuation's own
 * context and resumes. In a finally block it restores the previous values unless
 * ThreadContextUpdater returned a state whose check says not to.
 */
package unnamed;

import kotlinx.coroutines.internal.ThreadContextKt;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class ThreadContextState extends ResumeContinuation {
    public final ThreadLocal<Pair<CoroutineContext, Object>> threadLocal = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;

    public ThreadContextState(Continuation continuation, CoroutineContext context) {
        // CoroutineKey2.INSTANCE is added to the context when absent, so the superclass always
        // gets a context containing it.
        super(continuation, context.get(CoroutineKey2.INSTANCE) == null ? context.plus(CoroutineKey2.INSTANCE) : context);
        if (!(continuation.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
            // Without a dispatcher, capture the thread context right away and keep it for later restore
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            ThreadContextKt.restoreThreadContext(context, oldValue);
            setThreadContext(context, oldValue);
        }
    }

    public final boolean isThreadContextLost() {
        // Returns true, letting the caller restore, unless the flag was set but this thread's slot
        // is empty; the slot is cleared either way.
        boolean lost = threadLocalIsSet && threadLocal.get() == null;
        threadLocal.remove();
        return !lost;
    }

    public final void setThreadContext(CoroutineContext context, Object oldValue) {
        threadLocalIsSet = true;
        threadLocal.set(new Pair<>(context, oldValue));
    }

    @Override
    public final void resumeDirect(Object result) {
        // Restore the saved thread context, if any, and clear it
        if (threadLocalIsSet) {
            Pair<CoroutineContext, Object> values = threadLocal.get();
            if (values != null) {
                ThreadContextKt.restoreThreadContext(values.getFirst(), values.getSecond());
            }
            threadLocal.remove();
        }
        Object state = ResultUnwrapper.unwrap(result);

        CoroutineContext context = continuation.getContext();
        ThreadContextState updated = null;
        Object oldValue = ThreadContextKt.updateThreadContext(context, null);
        // ThreadContextUpdater is consulted only when the context actually had thread elements to
        // install.
        if (oldValue != ThreadContextKt.noThreadElements) {
            updated = ThreadContextUpdater.update(continuation, context, oldValue);
        }
        try {
            continuation.resumeWith(state);
        } finally {
            if (updated == null || updated.isThreadContextLost()) {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        }
    }
}
