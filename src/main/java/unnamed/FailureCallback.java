package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Receives a request's result, its error or its subscription handle, and the stop of an SOS.
 */
public interface FailureCallback {
    void onSuccess(Object value);

    void onError(Throwable e);

    void onResult(Disposable disposable);

    void onSosStopped();
}
