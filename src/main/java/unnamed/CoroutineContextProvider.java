/*
 * Single-method interface that supplies a Kotlin CoroutineContext on request.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextProvider {
    CoroutineContext getCoroutineContext();
}
