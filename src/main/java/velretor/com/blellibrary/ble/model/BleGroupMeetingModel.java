/*
 * Serializable group of meetings made of a begin date, a parent time difference, a group type, a
 * message, a parent-ongoing flag and a list of BleMeetingModel entries. The date and the time
 * difference are strings that default to "0", and the type defaults to NONE. Accessors read and
 * replace these fields directly, and equality is identity.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import velretor.com.blellibrary.ble.calendar.constant.CalendarMacros;

import unnamed.AlternateNames;

public class BleGroupMeetingModel implements Serializable {

    @AlternateNames( value = "beginDate" ) private String beginDate = "0";
    @AlternateNames( value = "type" ) private CalendarMacros.MEETING_GROUP_TYPE type = CalendarMacros.MEETING_GROUP_TYPE.NONE;
    @AlternateNames( value = "parentTimeDifference" ) private String parentTimeDifference = "0";
    @AlternateNames( value = "msg" ) private String msg = "";
    /**
     * Starts as an empty list, so getBleMeetingModels returns a non-null list until a setter
     * stores something else.
     */
    @AlternateNames( value = "bleMeetingModels" ) private List<BleMeetingModel> bleMeetingModels = new ArrayList<>( );
    @AlternateNames( value = "isParentOngoing" ) private boolean isParentOngoing = false;

    public final String getBeginDate( ) {
        return beginDate;
    }

    /**
     * Returns the stored list itself as a raw List, so changes the caller makes show up in this
     * model.
     */
    public final List getBleMeetingModels( ) {
        return bleMeetingModels;
    }

    public final String getMsg( ) {
        return msg;
    }

    public final String getParentTimeDifference( ) {
        return parentTimeDifference;
    }

    public final CalendarMacros.MEETING_GROUP_TYPE getType( ) {
        return type;
    }

    @Override
    public final boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( o instanceof BleGroupMeetingModel ) {
            // super.equals is Object's reference comparison, so two distinct instances still
            // compare unequal after the instanceof check. Because hashCode is not overridden, the
            // default identity hash goes with it.
            return super.equals( o );
        }
        return false;
    }

    public final boolean isParentOngoing( ) {
        return isParentOngoing;
    }

    public final void setBeginDate( String beginDate ) {
        this.beginDate = beginDate;
    }

    /**
     * Stores the caller's list by reference, so both share it from then on. Passing null makes
     * getBleMeetingModels return null.
     */
    public final void setBleMeetingModels( ArrayList bleMeetingModels ) {
        this.bleMeetingModels = bleMeetingModels;
    }

    public final void setMsg( String msg ) {
        this.msg = msg;
    }

    public final void setParentOngoing( boolean parentOngoing ) {
        isParentOngoing = parentOngoing;
    }

    public final void setParentTimeDifference( String parentTimeDifference ) {
        this.parentTimeDifference = parentTimeDifference;
    }

    public final void setType( CalendarMacros.MEETING_GROUP_TYPE type ) {
        this.type = type;
    }
}
