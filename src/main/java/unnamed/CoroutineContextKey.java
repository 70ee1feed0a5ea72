/*
 * One shared instance serves as the key for looking up an element in a Kotlin CoroutineContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextKey implements CoroutineContext.Key {

    public static final CoroutineContextKey INSTANCE = new CoroutineContextKey();
}
