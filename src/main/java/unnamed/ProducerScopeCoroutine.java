/*
 * A coroutine whose block becomes a continuation at construction and runs only when onStart
 * resumes it with Unit through the continuation's interceptor.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ProducerScopeCoroutine extends LaunchedCoroutine {
    public final Continuation continuation;

    public ProducerScopeCoroutine(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, false);
        this.continuation = CoroutineUtils.createCoroutine(function2, this, this);
    }

    @Override
    public final void onStart() {
        Continuation dispatchedContinuation = this.continuation;
        try {
            dispatchedContinuation = CoroutineUtils.intercepted(dispatchedContinuation);
            Result.Companion companion = Result.Companion;
            RoomDatabaseBuilder.resumeCancellable(Unit.INSTANCE, dispatchedContinuation);
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }
}
