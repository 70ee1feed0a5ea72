package unnamed;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.otomessage.OtoMessageResponse;
import com.bellezo.app.helper.socket.SocketHelper;

/**
 * Written from callers (AudioDownloadTask, TripController, TripTtsManager, AudioFocusManager): follows the
 * one-to-one message that is being downloaded and spoken, and reports its status to the server.
 */
public final class OtoMessageHandler {
    public OtoMessageResponse currentMessage;

    /**
     * Stores the status on the message; with notify set it is also sent as "change-message-status",
     * whose acknowledgement ActionCallback logs.
     */
    public static void updateMessageStatus(OtoMessageResponse response, String status, boolean notify) {
        response.status = status;
        // The message as it was handed to the speech (App.otoMessages) takes the status too.
        int handed = App.otoMessages.indexOf(response);
        if (handed >= 0) App.otoMessages.get(handed).status = status;
        if (notify) {
            SocketHelper.getInstance().emit("change-message-status", App.gson.toJson(response), new ActionCallback(response, 3));
        }
    }

    /**
     * A spoken message is done. The trip controller points at the handler of the message handed last; it lets go
     * once that message is played, so the messages queued before it are each reported played too.
     */
    public static void finishMessage() {
        OtoMessageHandler handler = TripController.getInstance().getListener();
        if (handler != null && "2".equals(handler.currentMessage.status)) TripController.getInstance().setListener(null);
    }

    /** A message whose audio could not be fetched is not spoken. */
    public static void onDownloadFailed() {
        finishMessage();
    }

    /**
     * Called after each socket connect while the stored BUSY_MODE is "0" (busy mode off): the trip's
     * location updates are requested again.
     */
    public static void onBusyModeOff() {
        TripController.startLocationUpdates(App.instance);
    }
}
