/*
 * Serializable meeting record holding calendar data, dial-in details, attendee and phone-number
 * lists, and text-to-speech state, mostly as strings. Its getters turn a null string into a
 * default, "" for text and "0" for dates, the time difference and the TTS time, so callers get a
 * string even after a setter stores null. Four public flags switch equals and hashCode between
 * comparison rules: dialing type, another meeting's all-day state, title plus start time, or id.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AlternateNames;

public class BleMeetingModel implements Serializable {

    @AlternateNames( value = "allDay" ) private boolean allDay;
    @AlternateNames( value = "dialingType" ) private int dialingType;
    @AlternateNames( value = "isAllowByUser" ) private boolean isAllowByUser;
    @AlternateNames( value = "isOnGoing" ) private boolean isOnGoing;
    @AlternateNames( value = "isRecurring" ) private boolean isRecurring;
    @AlternateNames( value = "isVoIP" ) private boolean isVoIP;
    @AlternateNames( value = "listAttendee" ) private final List<AttendeeModel> listAttendee = new ArrayList<>();
    @AlternateNames( value = "startTimeMillis" ) public long startTimeMillis = 0;
    @AlternateNames( value = "endTimeMillis" ) public long endTimeMillis = 0;
    /**
     * equals and hashCode test these four flags in this order and the first flag that is set wins.
     * For example, with both isMeetingTypeSame and checkDuplicateUsingName true, only the dialing
     * types are compared.
     */
    @AlternateNames( value = "isMeetingTypeSame" ) public boolean isMeetingTypeSame = false;
    @AlternateNames( value = "isAllDayAvailable" ) public boolean isAllDayAvailable = false;
    @AlternateNames( value = "checkDuplicateUsingName" ) public boolean checkDuplicateUsingName = false;
    @AlternateNames( value = "isMeetingAlreadyAdded" ) public boolean isMeetingAlreadyAdded = false;

    @AlternateNames( value = "strID" ) private String strID = "";
    @AlternateNames( value = "strEventId" ) private String strEventId = "";
    @AlternateNames( value = "strTitle" ) private String strTitle = "";
    /**
     * The date and time-difference strings default to "0" rather than "", and their getters use
     * the same "0" fallback.
     */
    @AlternateNames( value = "strBeginDate" ) private String strBeginDate = "0";
    @AlternateNames( value = "strEndDate" ) private String strEndDate = "0";

    @AlternateNames( value = "strEventLocation" ) private String strEventLocation = "";
    @AlternateNames( value = "strDescription" ) private String strDescription = "";
    @AlternateNames( value = "strMobileNo" ) private String strMobileNo = "";
    @AlternateNames( value = "strAccessCode" ) private String strAccessCode = "";
    @AlternateNames( value = "listMobileNo" ) private List<MobileNumberModel> listMobileNo = new ArrayList<>( );

    @AlternateNames( value = "bridge" ) private String bridge = "";
    @AlternateNames( value = "timeDifference" ) private String timeDifference = "0";
    @AlternateNames( value = "strHostKey" ) private String strHostKey = "";
    @AlternateNames( value = "strDialNumber" ) private String strDialNumber = "";
    @AlternateNames( value = "msg" ) private String msg = "";
    @AlternateNames( value = "ttsPlayedTime" ) private String ttsPlayedTime = "0";
    @AlternateNames( value = "strVirtualLocation" ) private String strVirtualLocation = "";
    @AlternateNames( value = "strPhysicalLocation" ) private String strPhysicalLocation = "";
    /**
     * TTS defaults to on, while every other boolean flag here starts false.
     */
    @AlternateNames( value = "isTTS" ) private boolean isTTS = true;

    @AlternateNames( value = "strRule" ) private String strRule = "";
    @AlternateNames( value = "strLastDate" ) private String strLastDate = "";
    @AlternateNames( value = "strPassword" ) private String strPassword = "";


    public final void setStrAccessCode( final String strAccessCode ) {
        this.strAccessCode = strAccessCode;
    }

    public final void setStrBeginDate( final String strBeginDate ) {
        this.strBeginDate = strBeginDate;
    }

    public final void setStrDescription( final String strDescription ) {
        this.strDescription = strDescription;
    }

    public final void setStrDialNumber( final String strDialNumber ) {
        this.strDialNumber = strDialNumber;
    }

    public final void setStrEndDate( final String strEndDate ) {
        this.strEndDate = strEndDate;
    }

    public final void setStrEventId( final String strEventId ) {
        this.strEventId = strEventId;
    }

    public final void setStrEventLocation( final String strEventLocation ) {
        this.strEventLocation = strEventLocation;
    }

    public final void setStrHostKey( final String strHostKey ) {
        this.strHostKey = strHostKey;
    }

    public final void setStrID( final String strID ) {
        this.strID = strID;
    }

    public final void setStrLastDate( final String strLastDate ) {
        this.strLastDate = strLastDate;
    }

    public final void setStrMobileNo( final String strMobileNo ) {
        this.strMobileNo = strMobileNo;
    }

    public final void setStrPassword( final String strPassword ) {
        this.strPassword = strPassword;
    }

    public final void setStrPhysicalLocation( final String strPhysicalLocation ) {
        this.strPhysicalLocation = strPhysicalLocation;
    }

    public final void setStrRule( final String strRule ) {
        this.strRule = strRule;
    }

    public final void setStrTitle( final String strTitle ) {
        this.strTitle = strTitle;
    }

    public final void setStrVirtualLocation( final String strVirtualLocation ) {
        this.strVirtualLocation = strVirtualLocation;
    }

    public final void setTimeDifference( final String timeDifference ) {
        this.timeDifference = timeDifference;
    }

    public final void setTtsPlayedTime( final String ttsPlayedTime ) {
        this.ttsPlayedTime = ttsPlayedTime;
    }

    public final void setVoIP( final boolean voIP ) {
        isVoIP = voIP;
    }

    public final String getBridge( ) {
        // Null-safe getters like this one return "" for a null field, so a setter given null still
        // yields a usable string.
        return ( bridge == null ) ? "" : bridge;
    }

    public final int getDialingType( ) {
        return dialingType;
    }

    public final List getListMobileNo( ) {
        return listMobileNo;
    }

    public final String getStrAccessCode( ) {
        return ( strAccessCode == null ) ? "" : strAccessCode;
    }

    public final String getStrBeginDate( ) {
        // Falls back to "0" rather than "", which is the same value the field starts with.
        return ( strBeginDate == null ) ? "0" : strBeginDate;
    }

    @Override
    public final boolean equals( Object o ) {
        // Only this instance's flags choose the rule and the other object's flags are never read.
        // So a.equals(b) can differ from b.equals(a) when the two meetings have different flags
        // set.
        if ( this == o ) return true;
        if ( o instanceof BleMeetingModel ) {
            final BleMeetingModel bleMeetingModel = ( ( BleMeetingModel ) o );
            if ( isMeetingTypeSame ) {
                // With isMeetingTypeSame set, the result is true when the dialing types match.
                // Types 2 and 2 give true, and 1 and 2 give false.
                return ( bleMeetingModel.dialingType == dialingType );
            } else if ( isAllDayAvailable ) {
                // The result depends only on the other meeting's allDay value. Any meeting
                // compared with an all-day one gives true, and compared with one that is not
                // all-day gives false.
                return bleMeetingModel.allDay;
            } else if ( checkDuplicateUsingName ) {
                // Titles are compared through the null-safe getters, so two null titles match as
                // empty strings. The start times must also be equal.
                return ( bleMeetingModel.getStrTitle( ).equals( getStrTitle( ) ) && bleMeetingModel.startTimeMillis == startTimeMillis );
            } else if ( isMeetingAlreadyAdded ) {
                // Ids go through getStrID, so a null id counts as "" and equals another null or
                // empty id.
                return ( bleMeetingModel.getStrID( ).equals( getStrID( ) ) );
            }
            // With no flag set, Object's reference comparison applies, so only the same instance
            // is equal.
            return super.equals( o );
        }
        return false;
    }

    public final String getStrDescription( ) {
        return ( strDescription == null ) ? "" : strDescription;
    }

    public final String getStrEndDate( ) {
        return ( strEndDate == null ) ? "0" : strEndDate;
    }

    public final String getStrEventLocation( ) {
        return ( strEventLocation == null ) ? "" : strEventLocation;
    }

    @Override
    public final int hashCode( ) {
        // Uses the same flag order as equals. The type rule returns the dialing type itself, so
        // type 2 hashes to 2.
        if ( isMeetingTypeSame ) {
            return dialingType;
        } else if ( isAllDayAvailable ) {
            // A Boolean hash has just two possible values, so under this rule every meeting lands
            // in one of two buckets.
            return Boolean.valueOf( allDay ).hashCode( );
        } else if ( checkDuplicateUsingName ) {
            // Only the title is hashed and the start time is not. Meetings that are equal under
            // the name rule share a title, so they get the same hash.
            return Objects.hashCode( getStrTitle( ) );
        } else if ( isMeetingAlreadyAdded ) {
            return Objects.hashCode( getStrID( ) );
        }
        // With no flag set the identity hash is used, which matches the reference equality in
        // equals.
        return super.hashCode( );
    }

    public final String getStrID( ) {
        return ( strID == null ) ? "" : strID;
    }

    public final String getStrMobileNo( ) {
        return ( strMobileNo == null ) ? "" : strMobileNo;
    }

    public final String getStrPassword( ) {
        return ( strPassword == null ) ? "" : strPassword;
    }

    public final String getStrRule( ) {
        return ( strRule == null ) ? "" : strRule;
    }

    public final String getStrTitle( ) {
        return ( strTitle == null ) ? "" : strTitle;
    }

    public final String getStrVirtualLocation( ) {
        return ( strVirtualLocation == null ) ? "" : strVirtualLocation;
    }

    public final String getTimeDifference( ) {
        return ( timeDifference == null ) ? "0" : timeDifference;
    }

    public final String getTtsPlayedTime( ) {
        return ( ttsPlayedTime == null ) ? "0" : ttsPlayedTime;
    }

    public final boolean isAllDay( ) {
        return allDay;
    }

    public final boolean isOnGoing( ) {
        return isOnGoing;
    }

    public final boolean isRecurring( ) {
        return isRecurring;
    }

    public final boolean isTTS( ) {
        return isTTS;
    }

    public final void setAllDay( final boolean allDay ) {
        this.allDay = allDay;
    }

    public final void setBridge( final String bridge ) {
        this.bridge = bridge;
    }

    public final void setDialingType( final int dialingType ) {
        this.dialingType = dialingType;
    }

    /**
     * Stores the caller's raw ArrayList by reference, and getListMobileNo returns that same list,
     * so edits through either are shared.
     */
    public final void setListMobileNo( final ArrayList listMobileNo ) {
        this.listMobileNo = listMobileNo;
    }

    public final void setOnGoing( final boolean onGoing ) {
        isOnGoing = onGoing;
    }

    public final void setRecurring( final boolean recurring ) {
        isRecurring = recurring;
    }
}
