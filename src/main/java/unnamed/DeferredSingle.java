package unnamed;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

/**
 * kind selects the source: 0 subscribes to an observable, 1 calls a Callable, and any other value
 * emits the stored object as is.
 */
public final class DeferredSingle extends SingleSourceBase
{
	public final int kind;

	public final Object source;

	public DeferredSingle(final Object obj, final int i)
	{
		super();
		kind = i;
		source = obj;
	}

	@Override
	public final void subscribeActual(SingleCallback singleCallback) 
	{
		switch(kind) 
		{
			case 0:
				ChartObserver observer = new ChartObserver(singleCallback);
				((ObservableSourceBase) source).subscribe(observer);
				return;

			case 1:
				Disposable andSetDisposable = io.reactivex.disposables.Disposables.fromRunnable(Diagnostics.NO_OP);
				// The disposable goes to the subscriber before the call, so disposing early stops
				// the call or its delivery.
				singleCallback.onResult(andSetDisposable);
				if(andSetDisposable.isDisposed()) return;

				Object result;
				try 
				{
					result = ((Callable) source).call();
					RoomHelper.requireNonNull(result, "The callable returned a null value");
				} catch(Throwable e) {
					DBUtil.throwIfFatal(e);
					// Errors that arrive after disposal are reported as undeliverable instead of
					// being dropped.
					if(!andSetDisposable.isDisposed()) singleCallback.onError(e);
					else GeoUtils.reportUndeliverable(e);
					return;
				}
				if(!andSetDisposable.isDisposed()) singleCallback.onSuccess(result);
				return;

			default:
				singleCallback.onResult(EmptyDisposable.INSTANCE);
				singleCallback.onSuccess(source);
				return;
		}
	}
}
