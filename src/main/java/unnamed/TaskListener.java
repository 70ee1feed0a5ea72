/*
 * Completable observer that forwards the Disposable from onSubscribe to onResult, which does
 * nothing unless an implementor overrides it.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public interface TaskListener extends CompletableObserver {

    void onComplete();

    void onError(Throwable throwable);

    default void onResult(Disposable taskDisposable) {
    }

    @Override
    default void onSubscribe(Disposable d) {
        onResult(d);
    }
}
