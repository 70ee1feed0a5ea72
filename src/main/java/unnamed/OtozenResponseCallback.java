/*
 * Handles the result of a single-value request for a trip response. On success it starts a
 * follow-up action built from the stored response and callback, running it as a completable on
 * TAKEN_SCHEDULER without observing its result. On error it reports failure to the callback if one
 * was supplied. Subscription events are ignored.
 */
package unnamed;

import com.bellezo.app.framework.commonclass.CommonClass;
import io.reactivex.disposables.Disposable;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

public final class OtozenResponseCallback implements SingleCallback {
    public final MyTripOtozenResponse response;
    public final OtozenCallback callback;

    public OtozenResponseCallback(MyTripOtozenResponse myTripOtozenResponse, OtozenCallback otozenCallback) {
        this.response = myTripOtozenResponse;
        this.callback = otozenCallback;
    }

    @Override
    public final void onResult(Disposable subscription) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the result is not a CommonClass; the value itself
        // is not used further.
        CommonClass commonClass = (CommonClass) obj;
        new CompletableFromTask(new ActionCallable(3, this.response, this.callback), 0).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).subscribe();
    }

    @Override
    public final void onError(Throwable th) {
        OtozenCallback otozenCallback = this.callback;
        // The callback may be null, in which case errors are dropped without any report.
        if (otozenCallback != null) {
            otozenCallback.onFailure();
        }
    }
}
