package unnamed;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.SocketRequestClass;
import com.bellezo.app.helper.socket.SocketHelper;

/**
 * Ack of a trip location emit: mode 0 "speed-update-event", any other mode "real-time-update".
 * The server's answer is logged with the request.
 */
public final class SocketEmitAck implements AckListener {
    public final int mode;
    public final SocketRequestClass request;

    public SocketEmitAck(SocketRequestClass socketRequestClass, int i) {
        this.mode = i;
        this.request = socketRequestClass;
    }

    @Override
    public final void call(Object... args) {
        String event = this.mode == 0 ? "speed-update-event" : "real-time-update";
        SocketHelper.getInstance().logSocketApi("Emit", event, App.gson.toJson(this.request), args.length > 0 ? String.valueOf(args[0]) : "");
    }

    @Override
    public final void onFailure() {
        TripController.getInstance().logAlexaEvent("SocketEmitAck", (this.mode == 0 ? "speed-update-event" : "real-time-update") + " onFailureAck");
    }
}
