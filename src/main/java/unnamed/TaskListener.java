package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Callback contract for a task's completion, error or result.
 */
public interface TaskListener {

    void onComplete();

    void onError(Throwable throwable);

    void onResult(Disposable taskDisposable);
}
