package unnamed;

import com.bellezo.app.activities.shareeta.ActShareETA;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.etadistancetime.ETADistanceTimeReponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Takes the ETA reply for the route from -> to on the share-ETA screen: the reply becomes the
 * screen's etaResponse and the ETA area is rebuilt for those endpoints. On an error the area is
 * rebuilt from whatever etaResponse already holds.
 */
public final class EtaRouteResultObserver implements SingleObserver<Object> {
    public final ActShareETA activity;
    public final LocationClassResponse from;
    public final LocationClassResponse to;

    public EtaRouteResultObserver(ActShareETA activity, LocationClassResponse from, LocationClassResponse to) {
        this.activity = activity;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object value) {
        activity.hideLoading();
        activity.etaResponse = (ETADistanceTimeReponse) value;
        activity.updateEtaDisplay(from, to);
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        e.printStackTrace();
        activity.updateEtaDisplay(from, to);
    }
}
