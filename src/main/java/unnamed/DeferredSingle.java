/*
 * A Single whose subscription behaviour depends on kind. With kind 0, the source is an
 * ObservableSource adapted through Single.fromObservable. With kind 1, the source is a Callable
 * run once per subscription, and its result is emitted. With any other kind, the stored object is
 * emitted directly as the success value.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class DeferredSingle extends io.reactivex.Single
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
	protected final void subscribeActual(io.reactivex.SingleObserver singleCallback) 
	{
		switch(kind) 
		{
			case 0:
				io.reactivex.Single.fromObservable((io.reactivex.ObservableSource) source).subscribe(singleCallback);
				return;

			case 1:
				// The disposable is handed to the observer before the callable runs, so a
				// subscriber that disposes inside onSubscribe prevents the call entirely.
				Disposable andSetDisposable = io.reactivex.disposables.Disposables.fromRunnable(io.reactivex.internal.functions.Functions.EMPTY_RUNNABLE);
				singleCallback.onSubscribe(andSetDisposable);
				if(andSetDisposable.isDisposed()) return;

				Object result;
				try 
				{
					result = ((Callable) source).call();
					// A null result is turned into a NullPointerException and reported through the
					// catch block as an error.
					io.reactivex.internal.functions.ObjectHelper.requireNonNull(result, "The callable returned a null value");
				} catch(Throwable e) {
					// Fatal throwables are rethrown here rather than delivered to the observer.
					io.reactivex.exceptions.Exceptions.throwIfFatal(e);
					// If the subscriber has already disposed, the error cannot go to it, so it is
					// routed to the global RxJavaPlugins handler instead of being lost.
					if(!andSetDisposable.isDisposed()) singleCallback.onError(e);
					else io.reactivex.plugins.RxJavaPlugins.onError(e);
					return;
				}
				if(!andSetDisposable.isDisposed()) singleCallback.onSuccess(result);
				return;

			default:
				// The observer receives a no-op disposable and the value at once. Disposing has no
				// effect because success is signalled synchronously.
				singleCallback.onSubscribe(EmptyDisposable.INSTANCE);
				singleCallback.onSuccess(source);
				return;
		}
	}
}
