/*
 * Models one message between a user and a buddy, with annotated fields for its ids, text, type,
 * status, time and audio data. Transient fields carry UI playback state and a view holder
 * alongside the stored data. Equality has two modes chosen by this object's own
 * isUnPlayedAudioMessagesAvailable flag. In the default mode, equality and hashCode agree on UUID
 * plus a case-insensitive messageId.
 */
package com.bellezo.app.framework.otomessage;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import unnamed.AlternateNames;

public class OtoMessageResponse {

    @AlternateNames("userId")
    public String userId = "";

    @AlternateNames("userBuddyId")
    public String userBuddyId = "";

    @AlternateNames("UUID")
    public String UUID = "";

    @AlternateNames("message")
    public String message = "";

    @AlternateNames("messageType")
    public String messageType = "0";

    @AlternateNames("messageId")
    public String messageId = "";

    @AlternateNames("status")
    public String status = "0";

    @AlternateNames("messageTime")
    public long messageTime = 0;

    @AlternateNames("audioDuration")
    public long audioDuration = 0;

    @AlternateNames("audioLocalPath")
    public String audioLocalPath = "";

    @AlternateNames("buddyName")
    public String buddyName = "";

    @AlternateNames("name")
    public String name = "";

    @AlternateNames("profilePic")
    public String profilePic = "";

    /**
     * These fields are transient, so serializers that honor the modifier skip them; they hold
     * display and audio playback state only.
     */
    public transient String buddyProfilePic = "";
    public transient String buddyNameListBind = "";
    public transient boolean isPlayingAudio = false;
    public transient boolean isBuffering = false;
    public transient long remainingDuration = 0;
    public transient boolean isUnPlayedAudioMessagesAvailable = false;

    public transient RecyclerView.ViewHolder audioViewHolder;

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so a null argument falls through to false without a
        // separate check.
        if (o instanceof OtoMessageResponse) {
            OtoMessageResponse otoMessageResponse = (OtoMessageResponse) o;
            // With the flag set on this object, equality means the statuses differ. For example, a
            // message with the flag and status "1" equals one with status "0" regardless of ids.
            if (isUnPlayedAudioMessagesAvailable) {
                return !Objects.equals(otoMessageResponse.status, this.status);
            } else {
                return otoMessageResponse.UUID.equals(this.UUID) && otoMessageResponse.messageId.equalsIgnoreCase(this.messageId);
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The messageId part lowercases each character before the 31-based polynomial, matching
        // equalsIgnoreCase in equals. For example, "Ab" and "aB" both give 31*97+98 = 3105; int
        // overflow wraps silently.
        int hashCode = UUID.hashCode();
        int messageIdHash = 0;
        for (int i = 0; i < messageId.length(); i++) {
            messageIdHash = 31 * messageIdHash + Character.toLowerCase(Character.toUpperCase(messageId.charAt(i)));
        }
        return hashCode + messageIdHash;
    }
}
