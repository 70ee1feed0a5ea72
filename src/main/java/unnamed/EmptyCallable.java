/*
 * Shared singleton Flowable that completes at once with no items. Its call() gives null as its
 * value.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class EmptyCallable extends BaseFlowable implements ValueCallable {
    public static final EmptyCallable INSTANCE = new EmptyCallable();

    @Override
    public final Object call() {
        return null;
    }

    @Override
    public final void subscribeActual(BaseSubscriber subscriber) {
        EmptySubscription.complete(subscriber);
    }
}
