/*
 * Wraps an upstream source and, on subscription, routes the downstream through one of two
 * observers chosen by kind, handing arg to that observer.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ObservableFlatMapSource extends UpstreamWrapper
{
    public final int kind;
    public final Object arg;
    
    public ObservableFlatMapSource(final UpstreamSource upstreamSource, final Object o, final int kind) {
        super(upstreamSource);
        this.kind = kind;
        this.arg = o;
    }
    
    @Override
    public final void subscribeActual(final ChartComponent chartComponent) {
        // Kind 0 expects arg to be a Consumer; any other kind expects an IgnoreErrorFunction,
        // and a mismatch throws ClassCastException here.
        switch (this.kind) {
            case 0: {
                final ValueConsumerObserver valueConsumerObserver = new ValueConsumerObserver(chartComponent, (Consumer)this.arg);
                this.upstream.subscribe(valueConsumerObserver);
                return;
            }
            default: {
                final ErrorIgnoringObserver errorIgnoringObserver = new ErrorIgnoringObserver(chartComponent, (IgnoreErrorFunction)this.arg);
                // Here the downstream gets the observer's subscription before upstream is
                // subscribed; the kind 0 branch makes no onSubscribe call itself.
                chartComponent.onSubscribe(errorIgnoringObserver.subscription);
                this.upstream.subscribe(errorIgnoringObserver);
                return;
            }
        }
    }
}
