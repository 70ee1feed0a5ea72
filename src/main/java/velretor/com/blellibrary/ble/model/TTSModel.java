/*
 * Describes one text-to-speech item: purpose code, time added, text, an optional meeting or
 * message model, a state enum and a uuid. equals and hashCode are not fixed value comparisons,
 * because the boolean flags on the receiving instance choose which fields are compared. An
 * instance with one flag set can therefore act as a probe whose equals is run against other items,
 * and the result can differ depending on which side holds the flags.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;
import java.util.Objects;

import velretor.com.blellibrary.common.constant.Protocol;

import unnamed.AlternateNames;

public class TTSModel implements Serializable {

    /**
     * These six fields are volatile, so a write from one thread is seen by reads on another; the
     * public flags, ttsUUID and lastMsg are not volatile.
     */
    @AlternateNames("purpose")
    private volatile int purpose;

    @AlternateNames("ttsAddTime")
    private volatile long ttsAddTime;

    @AlternateNames("msg")
    private volatile String msg = "";

    @AlternateNames("bleGroupMeetingModel")
    private volatile BleGroupMeetingModel bleGroupMeetingModel;

    @AlternateNames("otoTellModel")
    private volatile OtoTellModel otoTellModel;

    @AlternateNames("ttsEnum")
    private volatile Protocol.TTS_ENUM ttsEnum = Protocol.TTS_ENUM.TTS_NEW;

    /**
     * All flags start false; with none set, equals falls through to the last rule, which compares
     * add time, state and uuid.
     */
    @AlternateNames("isAnyNewTTSFound")
    public boolean isAnyNewTTSFound = false;

    @AlternateNames("isDuplicateMessage")
    public boolean isDuplicateMessage = false;

    @AlternateNames("isDuplicateMessageInHold")
    public boolean isDuplicateMessageInHold = false;

    @AlternateNames("isLocationReminderForPassenger")
    public boolean isLocationReminderForPassenger = false;

    @AlternateNames("isAnyTTSOnTripEndIfCallGoingOn")
    public boolean isAnyTTSOnTripEndIfCallGoingOn = false;

    @AlternateNames("isMeetingRelatedTTS")
    public boolean isMeetingRelatedTTS = false;

    @AlternateNames("getModelFromUUID")
    public boolean getModelFromUUID = false;

    @AlternateNames("isSOSAPIFailTTS")
    public boolean isSOSAPIFailTTS = false;

    @AlternateNames("ttsUUID")
    private String ttsUUID = "";

    @AlternateNames("lastMsg")
    private String lastMsg = "";

    public final BleGroupMeetingModel getBleGroupMeetingModel() {
        return bleGroupMeetingModel;
    }

    public final String getLastMsg() {
        return lastMsg;
    }

    public final String getMsg() {
        return msg;
    }

    public final OtoTellModel getOtoTellModel() {
        return otoTellModel;
    }

    public final int getPurpose() {
        return purpose;
    }

    // The flags set on this instance decide which fields of the other model are compared.
    @Override
    public final boolean equals(Object obj) {

        if (this == obj)
            return true;
        if (!(obj instanceof TTSModel))
            return false;
        TTSModel ttsModel = (TTSModel) obj;
        // Flags are checked in this order and the first one set wins. For example, a probe with
        // isAnyNewTTSFound matches any item whose state is TTS_NEW, whatever its text, purpose or
        // uuid.
        if (isAnyNewTTSFound) {
            return ttsModel.ttsEnum == Protocol.TTS_ENUM.TTS_NEW;
        } else if (isDuplicateMessage) {
            // Both message models must be present; otherwise the result is false even when both
            // sides lack one.
            return otoTellModel != null && ttsModel.otoTellModel != null && otoTellModel.getMessageId().equals(ttsModel.otoTellModel.getMessageId());
        } else if (isDuplicateMessageInHold || getModelFromUUID) {
            return ttsUUID.equals(ttsModel.ttsUUID);
        } else {
            // In these branches the other item must still be TTS_NEW and its purpose must equal
            // one of the listed codes. For example, a probe with isMeetingRelatedTTS matches an
            // item with purpose 301, but not one with purpose 101.
            if (isLocationReminderForPassenger) {
                return ttsModel.ttsEnum == Protocol.TTS_ENUM.TTS_NEW && ttsModel.purpose == 101;
            } else if(isAnyTTSOnTripEndIfCallGoingOn) {
                return ttsModel.ttsEnum == Protocol.TTS_ENUM.TTS_NEW && (ttsModel.purpose == 101 || ttsModel.purpose == 301 || ttsModel.purpose == 201) ;
            }else if(isMeetingRelatedTTS){
                return ttsModel.ttsEnum == Protocol.TTS_ENUM.TTS_NEW && ttsModel.purpose == 301;
            }else if(isSOSAPIFailTTS){
                return ttsModel.ttsEnum == Protocol.TTS_ENUM.TTS_NEW && ttsModel.purpose == 401 ;
            }else {
                // With no flag set, the add time and uuid must both match and the other item must
                // still be TTS_NEW.
                return ttsAddTime == ttsModel.ttsAddTime && ttsModel.ttsEnum == Protocol.TTS_ENUM.TTS_NEW && ttsUUID.equals(ttsModel.ttsUUID);
            }
        }
    }

    public final Protocol.TTS_ENUM getTtsEnum() {
        return ttsEnum;
    }

    public final String getTtsUUID() {
        return ttsUUID;
    }

    public final void setBleGroupMeetingModel(BleGroupMeetingModel bleGroupMeetingModel) {
        this.bleGroupMeetingModel = bleGroupMeetingModel;
    }

    @Override
    public final int hashCode() {
        // Uses the receiver's own flags in the same order as equals, so an item's hash code
        // changes whenever its flags change.
        if (isAnyNewTTSFound) {
            return ttsEnum.hashCode();
        } else if (isDuplicateMessage && otoTellModel != null) {
            return otoTellModel.getMessageId().hashCode();
        } else if (isDuplicateMessageInHold || getModelFromUUID) {
            return ttsUUID.hashCode();
        } else {

            if (isLocationReminderForPassenger || isMeetingRelatedTTS || isSOSAPIFailTTS) {
                // Adds the purpose to the enum's hash; with purpose 301 the result is the enum
                // hash plus 301.
                return ttsEnum.hashCode() + purpose;
            } else if(isAnyTTSOnTripEndIfCallGoingOn) {
                // The int sum of enum hash and purpose can overflow before ttsAddTime widens the
                // total to long, and Objects.hash of that single boxed long gives 31 plus the
                // long's own hash.
                return Objects.hash(ttsEnum.hashCode() + purpose + ttsAddTime);
            }  else {
                // Adds the long time to the two int hashes and then hashes the single boxed long,
                // so values that sum to the same total share a hash code.
                return Objects.hash(ttsAddTime + ttsEnum.hashCode() + ttsUUID.hashCode());
            }
        }
    }

    public final void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setOtoTellModel(OtoTellModel otoTellModel) {
        this.otoTellModel = otoTellModel;
    }

    public final void setPurpose(int purpose) {
        this.purpose = purpose;
    }

    public final void setTtsAddTime(long ttsAddTime) {
        this.ttsAddTime = ttsAddTime;
    }

    public final void setTtsEnum(Protocol.TTS_ENUM ttsEnum) {
        this.ttsEnum = ttsEnum;
    }

    public final void setTtsUUID(String ttsUUID) {
        this.ttsUUID = ttsUUID;
    }
}
