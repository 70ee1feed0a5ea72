package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * A single-result callback (RxJava's SingleObserver). Its implementers name two methods in two
 * ways: onResult for onSubscribe, and onFailure for onError; each name is a default that reaches
 * the other, and an implementer overrides one of each pair.
 */
public interface AsyncCallback extends SingleObserver<Object> {
    @Override
    void onSuccess(@io.reactivex.annotations.Nullable Object value);

    default void onResult(Disposable d) {
    }

    @Override
    default void onSubscribe(Disposable d) {
        onResult(d);
    }

    @Override
    default void onError(Throwable e) {
        onFailure(e);
    }

    default void onFailure(Throwable e) {
        onError(e);
    }
}
