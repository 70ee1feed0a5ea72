/*
 * Wraps a Provider delegate that may still equal resolvedSentinel; addListener either calls the
 * listener at once with the current delegate or, while the delegate is the sentinel, chains it
 * into factory.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public final class DoubleCheckProvider implements Provider {
    public static final DefaultListener uninitializedSentinel = new DefaultListener(17);
    public static final PlaceholderProvider resolvedSentinel = new PlaceholderProvider(6);
    public EventListener factory;
    public volatile Provider delegate;

    public DoubleCheckProvider(DefaultListener factory, Provider delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    public final void addListener(EventListener listener) {
        Provider current = this.delegate;
        PlaceholderProvider sentinel = resolvedSentinel;
        // Unlocked fast path: a delegate other than the sentinel goes straight to the listener.
        if (current != sentinel) {
            listener.onEvent(current);
            return;
        }
        Provider resolved;
        Provider available;
        synchronized (this) {
            // Reading the volatile delegate again under the lock catches a change made after the
            // unlocked check, before the listener is queued.
            resolved = this.delegate;
            if (resolved != sentinel) {
                available = resolved;
            } else {
                // no provider yet: chain the new listener after the existing one
                EventListener previous = this.factory;
                this.factory = new CompositeListener(2, previous, listener);
                available = null;
            }
        }
        if (available != null) {
            listener.onEvent(resolved);
        }
    }

    @Override
    public final Object get() {
        // get forwards to whatever the delegate currently is, including the sentinel.
        return delegate.get();
    }
}
