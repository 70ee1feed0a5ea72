/*
 * Carries one message record: sender and buddy ids, text, type, id, status, time, audio duration
 * and local path, buddy name and how text is spoken. It declares getters but no setters, so values
 * change only by direct field access within the class or through deserialization, which fills
 * fields directly.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;

import unnamed.AlternateNames;

public class OtoTellModel implements Serializable {

    /**
     * Ids, type and status are held as strings with a "0" default rather than as numbers.
     */
    @AlternateNames("userId")
    private String userId = "0";
    @AlternateNames("userBuddyId")
    private String userBuddyId = "0";
    @AlternateNames("UUID")
    private String UUID = "";
    @AlternateNames("message")
    private String message = "";
    @AlternateNames("messageType")
    private String messageType = "0";
    /**
     * Starts empty; TTSModel compares message ids with equals, so two records that both keep the
     * empty default count as the same message.
     */
    @AlternateNames("messageId")
    private String messageId = "";
    @AlternateNames("status")
    private String status = "0";
    @AlternateNames("messageTime")
    private long messageTime = 0;
    @AlternateNames("audioDuration")
    private long audioDuration = 0;
    @AlternateNames("audioLocalPath")
    private String audioLocalPath = "";
    @AlternateNames("buddyName")
    private String buddyName = "";


    public final String getAudioLocalPath() {
        return audioLocalPath;
    }

    public final String getBuddyName() {
        return buddyName;
    }

    public final String getMessage() {
        return message;
    }

    public final String getMessageId() {
        return messageId;
    }

    public final long getMessageTime() {
        return messageTime;
    }

    public final String getMessageType() {
        return messageType;
    }

    public final String getUserId() {
        return userId;
    }

    /**
     * How a text message is spoken: "0" the sender and the text, "1" only the sender.
     */
    @AlternateNames("textMsgSetting")
    private String textMsgSetting = "0";

    public final String getTextMsgSetting() {
        return textMsgSetting;
    }
}
