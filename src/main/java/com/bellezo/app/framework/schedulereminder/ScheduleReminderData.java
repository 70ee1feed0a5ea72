/*
 * Serializable reminder settings for one event: a TTS flag, location and dial strings, four
 * edit-type ints, a list of dial-in entries and a recurring rule. Identity is defined by ID and
 * eventID only.
 */
package com.bellezo.app.framework.schedulereminder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.AlternateNames;

public class ScheduleReminderData implements Serializable {

    @AlternateNames("ID")
    public int ID;

    @AlternateNames("eventID")
    public int eventID;

    @AlternateNames("primaryID")
    public long primaryID;

    /**
     * The only boolean here, and it starts true.
     */
    @AlternateNames("isTTSEnable")
    public boolean isTTSEnable = true;

    @AlternateNames("virtualLocation")
    public String virtualLocation = "";

    @AlternateNames("eventDate")
    public String eventDate = "";

    @AlternateNames("dialNumber")
    public String dialNumber = "";

    @AlternateNames("physicalLocation")
    public String physicalLocation = "";

    @AlternateNames("latitude")
    public String latitude = "";

    @AlternateNames("longitude")
    public String longitude = "";

    @AlternateNames("locationId")
    public String locationId = "";

    @AlternateNames("locationType")
    public String locationType = "";

    @AlternateNames("userBuddyId")
    public String userBuddyId = "";

    /**
     * The edit-type ints have no initialiser and so start at 0, like the fields with the same tags
     * in MeetingModel.
     */
    @AlternateNames("recurringTTSEditType")
    public int recurringTTSEditType;

    @AlternateNames("recurringWLEditType")
    public int recurringWLEditType;

    @AlternateNames("recurringDNEditType")
    public int recurringDNEditType;

    @AlternateNames("recurringPLEditType")
    public int recurringPLEditType;

    /**
     * Tagged dialInList although the field is named dialInModels; its entries compare by dial
     * number only.
     */
    @AlternateNames("dialInList")
    public ArrayList<DialInModel> dialInModels = new ArrayList<>();

    @AlternateNames("recurringRule")
    public String recurringRule = "";

    @AlternateNames("lastDate")
    public String lastDate = "";

    /**
     * Two records with the same ID and eventID are equal even when every other field differs. For
     * example, a record with ID 4 and eventID 9 matches any other record with ID 4 and eventID 9,
     * whatever its dates or locations.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScheduleReminderData that = (ScheduleReminderData) o;
        return ID == that.ID && eventID == that.eventID;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ID, eventID);
    }
}
