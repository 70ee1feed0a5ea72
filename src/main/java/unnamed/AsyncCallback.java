package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A single-result callback (SingleCallback, RxJava's SingleObserver) whose implementers name the
 * error method in two ways: onFailure for onError; each name is a default that reaches the other,
 * and an implementer overrides one of the pair. The subscription handle may be ignored.
 */
public interface AsyncCallback extends SingleCallback {
    @Override
    default void onResult(Disposable d) {
    }

    @Override
    default void onError(Throwable e) {
        onFailure(e);
    }

    default void onFailure(Throwable e) {
        onError(e);
    }
}
