/*
 * Handles the socket acknowledgement for one sent chat message. On an ack it logs the emit, marks
 * the message status "0", saves the whole list to preferences under a key built from the buddy id,
 * sends an analytics event and posts a chat refresh to the main thread. On failure it marks status
 * "-1", then saves and refreshes without the event. The message is found with indexOf, so the
 * response must equal an entry still in the list; when none matches, nothing after the lookup
 * runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.otomesssage.ActOtoMessage;
import com.bellezo.app.framework.otomessage.OtoMessageResponse;
import com.bellezo.app.helper.socket.SocketHelper;

import java.util.HashMap;

import velretor.com.blellibrary.clever.CleverTapConstant;

public final class OtoMessageSendCallback implements AckListener {

    // 0 for a text message, anything else for an audio message
    public final int mode;
    public final ActOtoMessage message;
    public final OtoMessageResponse response;

    public OtoMessageSendCallback(ActOtoMessage act, OtoMessageResponse response, int mode) {
        this.mode = mode;
        this.message = act;
        this.response = response;
    }

    @Override
    public final void call(Object... args) {
        // This logging runs before the lookup, even when the message is gone, and it needs at
        // least one ack argument or args[0] throws.
        SocketHelper.getInstance().logSocketApi("Emit",
                "send-message",
                App.gson.toJson(response),
                args[0].toString());
        int index = message.messageList.otoMessageResponseArrayList.indexOf(response);
        if (index != -1) {
            message.messageList.otoMessageResponseArrayList.get(index).status = "0";
            // Save locally
            PrefsHelper.putString("OTO_MESSAGE_" + message.buddy.userBuddyId, App.gson.toJson(message.messageList));
            HashMap attributes = new HashMap<>();
            attributes.put("buddy_identity", message.messageList.otoMessageResponseArrayList.get(index).userBuddyId);
            attributes.put("trip_id", message.messageList.otoMessageResponseArrayList.get(index).UUID);
            attributes.put("message_type", mode == 0
                    ? CleverTapConstant.BuddyModule.AudioMessageTypeEnum.TEXT.getMessage()
                    : CleverTapConstant.BuddyModule.AudioMessageTypeEnum.AUDIO.getMessage());
            CleverTapTracker.getInstance().track(CleverTapConstant.CleverTapModule.BUDDIES, attributes, CleverTapConstant.BuddyModule.BuddyEvents.LIVE_BUDDY_TRIP_MESSAGE_SENT);
            // The refresh runs on the main looper's thread; its mode is 3 for a text message and 2
            // for audio.
            new Handler(Looper.getMainLooper()).post(new OtoChatRefreshTask(message, mode == 0 ? 3 : 2));
        }
    }

    @Override
    public final void onFailure() {
        int index = message.messageList.otoMessageResponseArrayList.indexOf(response);
        if (index != -1) {
            message.messageList.otoMessageResponseArrayList.get(index).status = "-1";
            // Save locally
            PrefsHelper.putString("OTO_MESSAGE_" + message.buddy.userBuddyId, App.gson.toJson(message.messageList));
            new Handler(Looper.getMainLooper()).post(new OtoChatRefreshTask(message, mode == 0 ? 3 : 2));
        }
    }
}
