package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Receives the single result, an error, or the subscription handle.
 */
public interface SingleCallback {
	public void onSuccess(Object value);

	public void onError(Throwable rx2exception);

	public void onResult(Disposable rx2disposable);
}
