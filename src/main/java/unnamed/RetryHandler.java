package unnamed;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

/**
 * Given to retryWhen: each error is retried after a wait of one more time unit than the last,
 * until maxRetries retries have been made; the next error then ends the stream.
 */
public final class RetryHandler implements Function<Flowable<Throwable>, Publisher<?>> {
    public final int maxRetries;
    public final TimeUnit timeUnit;
    public int retryCount;

    public RetryHandler(int maxRetries, TimeUnit timeUnit) {
        this.maxRetries = maxRetries;
        this.timeUnit = timeUnit;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(Throwable error) {
                if (++retryCount > maxRetries) {
                    return Flowable.error(error);
                }
                return Flowable.timer(retryCount, timeUnit);
            }
        });
    }
}
