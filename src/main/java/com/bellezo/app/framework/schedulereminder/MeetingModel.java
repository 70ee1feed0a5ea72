/*
 * Serializable meeting record that combines event text, times, dial-in and location details, ETA
 * values and per-field edit types, mostly as strings that default to empty or "0". Two untagged
 * flags on each instance choose how equality works: isFoundUniqueEvent compares strID,
 * isAnyJoinCallMeeting matches any model that has a dial number, and otherwise strBeginDate is
 * compared ignoring case. hashCode follows the same choice. Set these flags before putting models
 * into hash sets or maps, because changing them afterwards changes the hash and the entry can no
 * longer be found. The accessors return and store list references directly, so each list is shared
 * with its callers.
 */
package com.bellezo.app.framework.schedulereminder;

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.helper.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AlternateNames;

public class MeetingModel implements Serializable {

    /**
     * Private and reached only through getPrimaryID and setPrimaryID; it starts at 0.
     */
    @AlternateNames("primaryID")
    private long primaryID;

    /**
     * Public, yet it also has a getter and a setter, so it may be written either way.
     */
    @AlternateNames("dialingType")
    public int dialingType;

    /**
     * ETA time and distance are held as strings and stay empty until set.
     */
    @AlternateNames("etaTimeInSeconds")
    public String etaTimeInSeconds="";

    @AlternateNames("etaDistance")
    public String etaDistance="";

    /**
     * Starts true, unlike the other booleans in this class, which start false.
     */
    @AlternateNames("isTTS")
    public boolean isTTS=true;

    @AlternateNames("latitude")
    public String latitude="";

    @AlternateNames("longitude")
    public String longitude="";

    @AlternateNames("locationId")
    public String locationId="";

    @AlternateNames("locationType")
    public String locationType="";

    @AlternateNames("userBuddyId")
    public String userBuddyId="";

    @AlternateNames("title")
    public String title="";

    /**
     * Four edit-type ints, all 0 by default, under the same tags that ScheduleReminderData uses
     * for its own edit types.
     */
    @AlternateNames("recurringTTSEditType")
    public int recurringTTSEditType = 0;

    @AlternateNames("recurringWLEditType")
    public int recurringWLEditType = 0;

    @AlternateNames("recurringDNEditType")
    public int recurringDNEditType = 0;

    @AlternateNames("recurringPLEditType")
    public int recurringPLEditType = 0;

    /**
     * strLastDate and strOtherCode have no initialiser, so their getters return null until set,
     * while the other private strings start empty or "0".
     */
    @AlternateNames("strLastDate")
    private String strLastDate;

    @AlternateNames("strOtherCode")
    private String strOtherCode;

    /**
     * This is the equality key when isFoundUniqueEvent is set. Changing it after the model is
     * stored in a hash set moves the model's hash.
     */
    @AlternateNames("strID")
    private String strID="";

    @AlternateNames("strEventId")
    private String strEventId = "";

    @AlternateNames("strTitle")
    private String strTitle="";

    /**
     * The begin and end dates default to the string "0", not to an empty string. With neither flag
     * set, two models whose begin dates were never set both hold "0" and therefore compare equal.
     */
    @AlternateNames("strBeginDate")
    private String strBeginDate="0";

    @AlternateNames("strEndDate")
    private String strEndDate = "0";

    @AlternateNames("strEventLocation")
    private String strEventLocation = "";

    @AlternateNames("strDescription")
    private String strDescription = "";

    @AlternateNames("strMobileNo")
    private String strMobileNo="";

    @AlternateNames("strAccessCode")
    private String strAccessCode="";

    @AlternateNames("strRuleDate")
    private String strRuleDate="";

    @AlternateNames("strOrganizer")
    private String strOrganizer = "";

    @AlternateNames("isRecurring")
    private boolean isRecurring=false;

    /**
     * Both lists start empty, but their setters accept any reference, including null, and the
     * getters then return whatever was stored.
     */
    @AlternateNames("listAttendee")
    private List<AttendeeModel> listAttendee = new ArrayList<>();

    @AlternateNames("listMobileNo")
    private List<MobileNumberModel> listMobileNo = new ArrayList<>();

    @AlternateNames("url")
    private String url = "";

    @AlternateNames("bridge")
    private String bridge = "";

    /**
     * timeDifference and ttsPlayedTime are numeric-looking strings that default to "0".
     */
    @AlternateNames("timeDifference")
    private String timeDifference = "0";

    @AlternateNames("isVoIP")
    private boolean isVoIP = false;

    @AlternateNames("isOnGoing")
    private boolean isOnGoing = false;

    @AlternateNames("strHostKey")
    private String strHostKey = "";

    /**
     * equals reads this field only on the argument side. In join-call mode, any argument whose
     * strDialNumber is non-null and non-empty counts as equal.
     */
    @AlternateNames("strDialNumber")
    private String strDialNumber = "";

    @AlternateNames("allDay")
    private boolean allDay = false;

    @AlternateNames("strIsOrganizor")
    private String strIsOrganizor = "";

    @AlternateNames("msg")
    private String msg = "";

    @AlternateNames("ttsPlayedTime")
    private String ttsPlayedTime = "0";

    @AlternateNames("strPassword")
    private String strPassword = "";

    @AlternateNames("strVirtualLocation")
    private String strVirtualLocation = "";

    @AlternateNames("strPhysicalLocation")
    private String strPhysicalLocation = "";

    @AlternateNames("strRule")
    private String strRule = "";

    /**
     * The location object and the place name have no initialiser and start null.
     */
    @AlternateNames("meetingPhysicalLocationClass")
    public LocationClassResponse meetingPhysicalLocationClass;
    @AlternateNames("meetingPlaceName")
    public String meetingPlaceName;

    /**
     * The entries are DialInModel, whose equality uses only dialNumber, so list lookups such as
     * contains match by number alone.
     */
    @AlternateNames("localNumberList")
    public List<DialInModel> localNumberList = new ArrayList<>();

    @AlternateNames("isCarSymbol")
    public boolean isCarSymbol=false;

    /**
     * Defaults to Constant.ETAType.SUCCESS rather than null.
     */
    @AlternateNames("eta_type")
    public Constant.ETAType etaType = Constant.ETAType.SUCCESS;

    /**
     * Start and end times are stored as longs and are 0 until set. They are public and also sit
     * behind accessors.
     */
    @AlternateNames("startTimeMillis")
    public long startTimeMillis = 0L;

    @AlternateNames("endTimeMillis")
    public long endTimeMillis = 0L;

    /**
     * Untagged selectors for equality. When both are true, isFoundUniqueEvent takes effect,
     * because equals and hashCode test it first.
     */
    public boolean isFoundUniqueEvent = false;

    public boolean isAnyJoinCallMeeting = false;


    @Override
    public boolean equals(Object obj) {
        // obj is cast before any check, so the argument must be a MeetingModel or null. A null
        // argument reaches false in every branch.
        MeetingModel model = (MeetingModel) obj;
        // Only this instance's flags pick the branch and the argument's flags play no part, so
        // a.equals(b) and b.equals(a) can use different rules.
        if(isFoundUniqueEvent) {
            return strID != null && model != null && strID.equals(model.getStrID());
        }else if(isAnyJoinCallMeeting){
            // Returns true for any argument with a non-empty strDialNumber, whatever this model's
            // own number or dates. For example, a join-call model equals one whose number is 555
            // but not one whose number is empty.
            if(model!=null && model.strDialNumber!=null && !model.strDialNumber.isEmpty()){
                return true;
            }else{
                return false;
            }
        }else{
            // Compares begin dates ignoring case, so "abc" matches "ABC". A null begin date on
            // this side gives false. The argument's strBeginDate must be non-null.
            return strBeginDate != null && model != null && (model.strBeginDate.equalsIgnoreCase(strBeginDate));
        }
    }


    public String getBridge() {
        return bridge;
    }

    public int getDialingType() {
        return dialingType;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this model.
     */
    public List<AttendeeModel> getListAttendee() {
        return listAttendee;
    }

    public List<MobileNumberModel> getListMobileNo() {
        return listMobileNo;
    }

    public String getMsg() {
        return msg;
    }

    public long getPrimaryID() {
        return primaryID;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public String getStrAccessCode() {
        return strAccessCode;
    }

    public String getStrBeginDate() {
        return strBeginDate;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public String getStrDialNumber() {
        return strDialNumber;
    }

    public String getStrEndDate() {
        return strEndDate;
    }

    public String getStrEventId() {
        return strEventId;
    }

    public String getStrEventLocation() {
        return strEventLocation;
    }

    public String getStrHostKey() {
        return strHostKey;
    }

    public String getStrID() {
        return strID;
    }

    public String getStrIsOrganizor() {
        return strIsOrganizor;
    }

    public String getStrLastDate() {
        return strLastDate;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public String getStrOrganizer() {
        return strOrganizer;
    }

    public String getStrOtherCode() {
        return strOtherCode;
    }

    public String getStrPassword() {
        return strPassword;
    }

    public String getStrPhysicalLocation() {
        return strPhysicalLocation;
    }

    public String getStrRule() {
        return strRule;
    }

    public String getStrRuleDate() {
        return strRuleDate;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public String getStrVirtualLocation() {
        return strVirtualLocation;
    }

    public String getTimeDifference() {
        return timeDifference;
    }

    public String getTtsPlayedTime() {
        return ttsPlayedTime;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Uses the same field that equals picks; join-call models, which equals matches whatever their
     * own number, share one hash. A null strID or strBeginDate throws NullPointerException here.
     * strBeginDate is hashed with its case folded, as equals ignores case.
     */
    @Override
    public int hashCode() {
        if (isFoundUniqueEvent) {
            return strID.hashCode();
        }else if(isAnyJoinCallMeeting){
            return 0;
        }else {
            // For example, "Mon" and "MON" both become "mon" before hashing, so dates that equals
            // treats as equal get equal hashes.
            return strBeginDate.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
        }
    }

    public boolean isAllDay() {
        return allDay;
    }

    public boolean isCarSymbol() {
        return isCarSymbol;
    }

    public boolean isOnGoing() {
        return isOnGoing;
    }

    public boolean isRecurring() {
        return isRecurring;
    }

    public boolean isTTS() {
        return isTTS;
    }

    public boolean isVoIP() {
        return isVoIP;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setBridge(String bridge) {
        this.bridge = bridge;
    }

    public void setCarSymbol(boolean carSymbol) {
        isCarSymbol = carSymbol;
    }

    public void setDialingType(int dialingType) {
        this.dialingType = dialingType;
    }

    public void setEndTimeMillis(long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    /**
     * Stores the given reference without copying it, so later changes to that list show up here.
     */
    public void setListAttendee(List<AttendeeModel> listAttendee) {
        this.listAttendee = listAttendee;
    }

    public void setListMobileNo(List<MobileNumberModel> listMobileNo) {
        this.listMobileNo = listMobileNo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOnGoing(boolean OnGoing) {
        this.isOnGoing = OnGoing;
    }

    public void setPrimaryID(long primaryID) {
        this.primaryID = primaryID;
    }

    public void setRecurring(boolean recurring) {
        isRecurring = recurring;
    }

    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public void setStrAccessCode(String strAccessCode) {
        this.strAccessCode = strAccessCode;
    }

    /**
     * In the default mode, changing the begin date changes both equality and hash. Update it
     * before storing the model in a hash set, not after.
     */
    public void setStrBeginDate(String strBeginDate) {
        this.strBeginDate = strBeginDate;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    /**
     * An empty or null value here means this model does not match when it is the argument of a
     * join-call equals.
     */
    public void setStrDialNumber(String strDialNumber) {
        this.strDialNumber = strDialNumber;
    }

    public void setStrEndDate(String strEndDate) {
        this.strEndDate = strEndDate;
    }

    public void setStrEventId(String strEventId) {
        this.strEventId = strEventId;
    }

    public void setStrEventLocation(String strEventLocation) {
        this.strEventLocation = strEventLocation;
    }

    public void setStrHostKey(String strHostKey) {
        this.strHostKey = strHostKey;
    }

    public void setStrID(String strID) {
        this.strID = strID;
    }

    public void setStrIsOrganizor(String strIsOrganizor) {
        this.strIsOrganizor = strIsOrganizor;
    }

    public void setStrLastDate(String strLastDate) {
        this.strLastDate = strLastDate;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    public void setStrOrganizer(String strOrganizer) {
        this.strOrganizer = strOrganizer;
    }

    public void setStrOtherCode(String strOtherCode) {
        this.strOtherCode = strOtherCode;
    }

    public void setStrPassword(String strPassword) {
        this.strPassword = strPassword;
    }

    public void setStrPhysicalLocation(String strPhysicalLocation) {
        this.strPhysicalLocation = strPhysicalLocation;
    }

    public void setStrRule(String strRule) {
        this.strRule = strRule;
    }

    public void setStrRuleDate(String strRuleDate) {
        this.strRuleDate = strRuleDate;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public void setStrVirtualLocation(String strVirtualLocation) {
        this.strVirtualLocation = strVirtualLocation;
    }

    public void setTTS(boolean TTS) {
        this.isTTS = TTS;
    }

    public void setTimeDifference(String timeDifference) {
        this.timeDifference = timeDifference;
    }

    public void setTtsPlayedTime(String ttsPlayedTime) {
        this.ttsPlayedTime = ttsPlayedTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVoIP(boolean voIP) {
        this.isVoIP = voIP;
    }
}
