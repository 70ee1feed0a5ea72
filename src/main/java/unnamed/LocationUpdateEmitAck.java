/*
 * Handles the acknowledgement for emitting a live 24/7 location update over the socket. On success
 * it logs the request and ack payload, then, if the trip has a callback and the event is not the
 * stationary kind, cancels the proxy's pending stationary task and reports cloud success to that
 * callback. On failure it only logs.
 */
package unnamed;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.SocketRequestClass;
import com.bellezo.app.helper.socket.SocketHelper;
import com.bellezo.app.proxy.TripSosEventManager;

import velretor.com.blellibrary.ble.model.TripModel;
import velretor.com.blellibrary.proxy.BleProxy;

public final class LocationUpdateEmitAck implements AckListener {
    public final TripSosEventManager proxy;
    public final SocketRequestClass request;
    public final TripModel tripModel;

    public LocationUpdateEmitAck(TripSosEventManager proxy, SocketRequestClass request, TripModel tripModel) {
        this.proxy = proxy;
        this.request = request;
        this.tripModel = tripModel;
    }

    @Override
    public void call(Object... args) {
        // args must hold at least one element; its string form is logged as the ack payload.
        SocketHelper.getInstance().logSocketApi("Emit", "live_24_7_update_location_emit", App.gson.toJson(this.request), args[0].toString());
        TripController.getInstance().logAlexaEvent("LIVE_24_7_UPDATE_LOCATION_EMIT", "LIVE_24_7_UPDATE_LOCATION_EMIT success: " + App.gson.toJson(this.request));
        Thread.currentThread().getName();
        if (this.tripModel.getCallback() != null && !this.tripModel.getEventType().equals(BleProxy.EventType.LIVE_24_7_UPDATES_DURING_STATIONARY)) {
            LiveLocationTask liveLocationTask = this.proxy.pendingStationaryRunnable;
            if (liveLocationTask != null) {
                // Removing the pending stationary task keeps it from running after success is
                // reported.
                this.proxy.mainHandler.removeCallbacks(liveLocationTask);
            }
            ((TripTtsManager) this.tripModel.getCallback()).onCloudSuccess(this.tripModel.getEventType());
        }
    }

    @Override
    public void onFailure() {
        TripController.getInstance().logAlexaEvent("LIVE_24_7_UPDATE_LOCATION_EMIT", "LIVE_24_7_UPDATE_LOCATION_EMIT onFailureAck1: ");
    }
}
