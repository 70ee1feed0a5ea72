/*
 * Declares handling of a Kotlin IndexedValue with a coroutine Continuation, a recoverability check
 * for throwables, and a generic transform.
 */
package unnamed;

import kotlin.collections.IndexedValue;
import kotlin.coroutines.Continuation;

public interface IndexedValueSuspendHandler {
    Object processIndexed(IndexedValue indexedValue, Continuation continuation);

    boolean isRecoverable(Throwable th);

    Object transform(Object obj);
}
