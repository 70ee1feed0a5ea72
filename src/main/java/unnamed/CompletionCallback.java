/*
 * Kotlin callback that, depending on mode, either resumes a suspended continuation with Unit or
 * cancels a task cancellation source, and always returns Unit.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.tasks.CancellationTokenSource;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionCallback implements Function1 {

    public final Object target;
    public final int mode;

    public CompletionCallback(Object target, int mode) {
        this.mode = mode;

        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {

        Throwable th;

        Object target = this.target;

        // The argument is cast to Throwable in both branches, so passing a non-Throwable throws
        // ClassCastException.
        switch (mode) {
            // Resumes the continuation normally whatever Throwable is passed.
            case 0:
                th = (Throwable) obj;
                Result.Companion companion = Result.Companion;
                Unit unit = Unit.INSTANCE;
                ((CancellableContinuation) target).resumeWith(unit);
                break;
            // Every mode other than 0 treats target as a CancellationTokenSource.
            default:
                th = (Throwable) obj;
                ((CancellationTokenSource) target).cancel();
        }

        return Unit.INSTANCE;

    }
}
