/*
 * Turns each response or failure of a source stream into a Result and forwards it to the Observer
 * in target, so that downstream sees a failure as an ordinary item followed by completion instead
 * of as an error. Every kind takes the default branch, so kind changes nothing in the shown code.
 * onSubscribe and onComplete pass straight through to the target.
 */
package unnamed;

import android.content.Intent;
import android.util.Pair;
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip;
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA;
import com.bellezo.app.activities.location.labellocation.ActSearchLocation;
import com.bellezo.app.activities.trip.ActBuddyDriveScore;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.navigation.PushNavigationClass;
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import retrofit2.adapter.rxjava2.Result;

/**
 * Retrofit RxJava2 adapter's result observer (the library's own copy runs inside adapter-rxjava2); moved out of ObserverWrapper, the default (forwarding) kind.
 */
public final class RetrofitResultObserver implements Observer {
    /**
     * Only the default branch exists in each method, so any value behaves the same.
     */
    public final int kind;
    /**
     * The downstream Observer that receives every forwarded or wrapped signal.
     */
    public final Object target;

    public RetrofitResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            default:
                ((Observer) this.target).onComplete();
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            default:
                ((Observer) this.target).onSubscribe(disposable);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            default:
                // A null response throws; a non-null one reaches the target wrapped in a result.
                ResponseWrapper response = (ResponseWrapper) obj;
                if (response != null) {
                    // The response is wrapped as a successful Result, so the target gets a Result
                    // item rather than the raw response.
                    Result children = Result.response(response);
                    ((Observer) this.target).onNext(children);
                    return;
                }
                throw new NullPointerException("response == null");
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            default:
                // On error, the failure reaches the target wrapped in a result, and the stream
                // then completes.
                Observer observer = (Observer) this.target;
                // A null error throws inside this try, so the target gets onError with the "error
                // == null" exception instead of a Result.
                try {
                    if (th == null) {
                        throw new NullPointerException("error == null");
                    }
                    observer.onNext(Result.error(th));
                } catch (Throwable th2) {
                    // If the target's onNext throws, that throwable goes to its onError and
                    // onComplete is skipped.
                    try {
                        observer.onError(th2);
                    } catch (Throwable th3) {
                        // When onError itself throws, both throwables are reported together as one
                        // CompositeException, because neither can reach the stream any more.
                        DBUtil.logError(th3);
                        GeoUtils.reportError(new CompositeException(th2, th3));
                    }
                    return;
                }
                // Reached only after the Result item was delivered, which ends the stream
                // normally.
                observer.onComplete();
                return;
        }
    }
}
