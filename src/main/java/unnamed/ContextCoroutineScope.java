/*
 * Wraps a fixed CoroutineContext as a scope: getCoroutineContext returns the context given at
 * construction, and toString shows it as CoroutineScope(coroutineContext=...).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextCoroutineScope implements CoroutineContextProvider {
    public final CoroutineContext context;

    public ContextCoroutineScope(CoroutineContext coroutineContext) {
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ')';
    }
}
