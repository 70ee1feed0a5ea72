/*
 * Shared singleton continuation whose context is the empty coroutine context and whose resumeWith
 * ignores any result, so resuming it has no effect.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    public static final EmptyCoroutineContext EMPTY_CONTEXT;

    @Override
    public final CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    @Override
    public final void resumeWith(Object result) {
    }

    static {
        EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;
    }
}
