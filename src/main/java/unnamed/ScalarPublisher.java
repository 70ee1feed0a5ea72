/*
 * Publishes one fixed value: each subscriber receives a ScalarSubscription carrying it, and call()
 * returns the same value directly.
 */
package unnamed;

import io.reactivex.internal.subscriptions.ScalarSubscription;

public final class ScalarPublisher extends BasePublisher implements ValueCallable {
    public final Object value;

    public ScalarPublisher(Object value) {
        this.value = value;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override
    public final void subscribeActual(ValueSubscriber subscriber) {
        subscriber.onSubscribe(new ScalarSubscription(subscriber, this.value));
    }
}
