package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Receives the single result, an error, or the subscription handle.
 */
public interface SingleCallback extends SingleObserver<Object> {
	public void onSuccess(@io.reactivex.annotations.Nullable Object value);

	public void onError(Throwable rx2exception);

	public void onResult(Disposable rx2disposable);

	// RxJava hands the subscription over through onSubscribe; it is the same step as onResult.
	@Override
	default void onSubscribe(Disposable d) {
		onResult(d);
	}
}
