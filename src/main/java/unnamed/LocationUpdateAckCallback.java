/*
 * Handles the acknowledgement of a socket location-update emit and passes 5000 to
 * SocketAckCallback. On success it logs the request and the first ack argument, then starts
 * follow-up work with the ack arguments on a background scheduler. On failure it only logs the
 * trip id.
 */
package unnamed;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.SocketRequestClass;
import com.bellezo.app.framework.UpdateLocationHWResponse;
import com.bellezo.app.helper.socket.SocketHelper;

public final class LocationUpdateAckCallback extends SocketAckCallback {
    public final UpdateLocationHWResponse response;
    public final SocketRequestClass request;

    public LocationUpdateAckCallback(UpdateLocationHWResponse aVar, SocketRequestClass bVar) {
        super(5000L);
        this.response = aVar;
        this.request = bVar;
    }

    @Override // unnamed.SocketAckCallback
    public final void onSuccess(Object ...objArr) {
        // The catch covers a missing or null first argument and serialization errors, so the
        // follow-up task below still starts when logging fails.
        try {
            SocketHelper.logSocketApi("Emit", "update-location", App.gson.h(this.request), objArr[0].toString());
            AppLogger.logEvent("LOCATION_UPDATE_TO_SOCKET_TRIGGER_EVENT_SUCCESS", "Trip Id " + this.response.UUID + " with response " + objArr[0].toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new CompletableFromTask(new MultiActionCallback(2, this, objArr), 0).runOn(SemaphoreConstants.TAKEN_SCHEDULER).start();
    }

    @Override // unnamed.SocketAckCallback
    public final void onFailure() {
        AppLogger.logEvent("LOCATION_UPDATE_TO_SOCKET_TRIGGER_EVENT_FAILURE", "trip Id " + this.response.UUID + " with onFailureAck");
    }
}
