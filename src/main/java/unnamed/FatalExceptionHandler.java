/*
 * Sends a coroutine failure to the CoroutineExceptionHandler stored in the context under
 * CoroutineContextKey.INSTANCE. When no handler is present, the failure goes to the library's
 * uncaught-exception path.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class FatalExceptionHandler {
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable error) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) coroutineContext.get(CoroutineContextKey.INSTANCE);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(coroutineContext, error);
                return;
            }
        } catch (Throwable handlerError) {
            // If the handler itself throws a different throwable, it is wrapped in a
            // RuntimeException with the original error suppressed, so both reach the fallback. A
            // rethrown original passes on unwrapped.
            if (error != handlerError) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                kotlin.ExceptionsKt.addSuppressed(runtimeException, error);
                error = runtimeException;
            }
            kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(coroutineContext, error);
            return;
        }
        kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(coroutineContext, error);
    }
}
