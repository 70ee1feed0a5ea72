/*
 * Builds the coroutine's continuation from its block at construction but runs nothing until
 * onStart, which resumes the intercepted continuation with Unit.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class LazyStandaloneCoroutine extends BaseCoroutine {
    public final Continuation uCont;

    public LazyStandaloneCoroutine(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        this.uCont = CoroutineUtils.createCoroutine(block, this, this);
    }

    @Override
    public final void onStart() {
        try {
            Continuation intercepted = CoroutineUtils.intercepted(this.uCont);
            Result.Companion companion = Result.Companion;
            RoomHelper.resumeCancellable(Unit.INSTANCE, intercepted);
        } catch (Throwable th) {
            // If starting fails, the coroutine completes with that failure and the throwable is
            // still rethrown to the caller.
            resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }
}
