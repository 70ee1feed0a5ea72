/*
 * Forwards resolve, isAvailable and supports to another ReferenceDelegate held in an
 * AtomicReference. While none is set, these return NOOP_RESULT, false and false. The constructor
 * registers a DialogCallback3 built with this instance and 1 as a listener on the given provider.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceDelegate {
    public static final AppLocationHelper NOOP_RESULT = new AppLocationHelper(11);
    public final AtomicReference delegate = new AtomicReference(null);
    public final DoubleCheckProvider provider;

    public ReferenceDelegate(DoubleCheckProvider initialValue) {
        this.provider = initialValue;
        initialValue.addListener(new DialogCallback3(this, 1));
    }

    public final AppLocationHelper resolve(String authority) {
        ReferenceDelegate resolver = (ReferenceDelegate) delegate.get();
        // The reference is read once into a local, so the null check and the call use the same
        // delegate even if another thread swaps it in between.
        if (resolver == null) return NOOP_RESULT;
        return resolver.resolve(authority);
    }

    public final boolean isAvailable() {
        ReferenceDelegate resolver = (ReferenceDelegate) delegate.get();
        return resolver != null && resolver.isAvailable();
    }

    public final boolean supports(String authority) {
        ReferenceDelegate resolver = (ReferenceDelegate) delegate.get();
        return resolver != null && resolver.supports(authority);
    }
}
