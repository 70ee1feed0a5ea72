package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The Noonlight alarm location update's answer (kind 21): it is only logged, as the next SOS
 * location sends a fresh update anyway.
 */
public final class NoonlightResponseObserver implements SingleObserver<Response<ResponseBody>> {
    public final DashboardConsumer owner;
    public final int kind;

    public NoonlightResponseObserver(DashboardConsumer owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        AppLogger.log("updateLocation: onSuccess--> " + response.code());
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.log("updateLocation: onError--> " + e.getLocalizedMessage());
    }
}
