package unnamed;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.otomessage.OtoMessageResponse;
import com.bellezo.app.helper.socket.SocketHelper;

import velretor.com.blellibrary.ble.model.OtoTellModel;
import velretor.com.blellibrary.ble.model.TTSModel;
import velretor.com.blellibrary.common.constant.Protocol;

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
     * A spoken message is done. The trip controller points at the handler of the message handed last, and the speech
     * takes the messages in no set order (each is queued from the I/O pool): it lets go once no message queued for
     * the speech waits to be played, so each is reported played.
     */
    public static void finishMessage() {
        for (Object queued : TripTtsManager.getInstance(App.instance).pendingLocations.toArray()) {
            OtoTellModel message = ((TTSModel) queued).getOtoTellModel();
            if (message != null && ((TTSModel) queued).getTtsEnum() == Protocol.TTS_ENUM.TTS_NEW
                    && App.otoMessages.stream().noneMatch(m -> message.getMessageId().equalsIgnoreCase(m.messageId) && "2".equals(m.status))) return;
        }
        TripController.getInstance().setListener(null);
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
