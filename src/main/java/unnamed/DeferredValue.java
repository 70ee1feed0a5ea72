/*
 * Declares a job whose result is awaited through a continuation or read once complete.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DeferredValue extends CoroutineJob2 {
    Object await(Continuation continuation);

    public Object getCompleted();

    public Throwable getCompletionExceptionOrNull();
}
