/*
 * Ack listener for socket emits whose behaviour depends on mode: mode 0 handles the add-user ack,
 * and any other mode only logs a calendar-ack. On a mode-0 ack it schedules an
 * AnalyticsDispatchTask on the main thread, logs the request and reply, and hands a non-boolean
 * reply to the App for message processing. On a mode-0 failure it logs and schedules a different
 * task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.SocketRequestClass;
import com.bellezo.app.helper.socket.SocketHelper;

public final class SocketEmitCallback implements AckListener {
    /**
     * Chooses the branch in both call and onFailure: 0 means add-user, and any other value means
     * calendar-ack.
     */
    public final int mode;
    public final SocketRequestClass request;

    public SocketEmitCallback(SocketRequestClass socketRequestClass, int i) {
        this.mode = i;
        this.request = socketRequestClass;
    }

    private final void reset() {
    }

    @Override
    public final void call(Object... args) {
        switch (this.mode) {
            case 0:
                // Posting through the main looper lets the ack arrive on any thread; the task runs
                // about one second later.
                new Handler(Looper.getMainLooper()).postDelayed(new AnalyticsDispatchTask(25), 1000L);
                // args[0] is read in both branches, so every ack must carry at least one argument.
                // The request is serialized with the App's Gson instance for the log.
                SocketHelper.getInstance().logSocketApi("Emit", "add-user", App.gson.toJson(this.request), args[0].toString());
                TripController.getInstance().logAlexaEvent("connectSocketIO", "EVENT_ADD_USER Success");
                // A non-boolean ack carries pending messages
                if (!(args[0] instanceof Boolean)) {
                    App.instance.processOtoMessages(args[0].toString());
                }
                AppLogger.log("socket", "socket EVENT_ADD_USER ");
                return;
            default:
                SocketHelper.getInstance().logSocketApi("Emit", "calendar-ack", App.gson.toJson(this.request), args[0].toString());
                return;
        }
    }

    @Override
    public final void onFailure() {
        switch (this.mode) {
            case 0:
                TripController.getInstance().logAlexaEvent("connectSocketIO", "EVENT_ADD_USER onFailureAck");
                // Uses the same one-second main-thread delay as the success path, but with task 26
                // instead of 25.
                new Handler(Looper.getMainLooper()).postDelayed(new AnalyticsDispatchTask(26), 1000L);
                return;
            default:
                // Failures in modes other than 0 are ignored.
                return;
        }
    }
}
