/*
 * Sits between a stream of HTTP responses and a downstream observer. Successful responses pass on
 * only their body. The first unsuccessful response becomes an HttpException sent to onError, and
 * from then on downstream receives no further completion or error.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;

import retrofit2.adapter.rxjava2.HttpException;

public final class HttpResultObserver implements ChartComponent
{
    public final ChartComponent downstream;
    public boolean terminated;

    public HttpResultObserver(ChartComponent observer)
    {
        this.downstream = observer;
    }

    @Override
    public final void onComplete()
    {
        if (!terminated)
        {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable)
    {
        this.downstream.onSubscribe(disposable);
    }

    @Override
    public final void onNext(Object obj)
    {
        ResponseWrapper response = (ResponseWrapper) obj;
        if (response.raw.isSuccessful())
        {
            ChartComponent downObs = this.downstream;

            downObs.onNext(response.body);
            return;
        }
        // Setting the flag before onError means that a later onComplete from upstream is dropped,
        // and a later onError is reported as an AssertionError instead.
        terminated = true;
        HttpException exception = new HttpException(response);
        try
        {
            this.downstream.onError(exception);
        }
        catch (Throwable throwable)
        {

            // If downstream's onError throws, that throwable is logged, combined with the HTTP
            // error, and passed to GeoUtils.reportError rather than propagated.
            DBUtil.logError(throwable);
            Throwable throwable2 = new CompositeException(exception, throwable);
            GeoUtils.reportError(throwable2);
        }
    }

    @Override
    public final void onError(Throwable throwable)
    {
        if (!terminated)
        {
            this.downstream.onError(throwable);
            return;
        }
        AssertionError assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
        assertionError.initCause(throwable);
        GeoUtils.reportError(assertionError);
    }
}
