/*
 * Serializable attendee record of seven private strings, each reached through a plain getter and
 * setter and each tagged with its own capitalised field name. No field has an initialiser, so
 * every getter returns null until the matching setter runs or the value is filled in by other
 * means.
 */
package com.bellezo.app.framework.schedulereminder;

import java.io.Serializable;

import unnamed.AlternateNames;

public class AttendeeModel implements Serializable {

    /**
     * The fields start with a capital letter, matching their tags, while the setter parameters are
     * lowercase. This lets each assignment, such as AttendeeEmail = attendeeEmail, write the field
     * without needing the this keyword.
     */
    @AlternateNames("AttendeeEmail")
    private String AttendeeEmail;
    @AlternateNames("AttendeeIdNamespace")
    private String AttendeeIdNamespace;
    @AlternateNames("AttendeeIdentity")
    private String AttendeeIdentity;
    @AlternateNames("AttendeeName")
    private String AttendeeName;
    @AlternateNames("AttendeeRelationship")
    private String AttendeeRelationship;
    @AlternateNames("AttendeeStatus")
    private String AttendeeStatus;
    @AlternateNames("AttendeeType")
    private String AttendeeType;

    public String getAttendeeEmail() {
        return AttendeeEmail;
    }

    public String getAttendeeIdNamespace() {
        return AttendeeIdNamespace;
    }

    public String getAttendeeIdentity() {
        return AttendeeIdentity;
    }

    public String getAttendeeName() {
        return AttendeeName;
    }

    public String getAttendeeRelationship() {
        return AttendeeRelationship;
    }

    public String getAttendeeStatus() {
        return AttendeeStatus;
    }

    public String getAttendeeType() {
        return AttendeeType;
    }

    /**
     * Each setter stores the argument exactly as given, including null or an empty string.
     */
    public void setAttendeeEmail(String attendeeEmail) {
        AttendeeEmail = attendeeEmail;
    }

    public void setAttendeeIdNamespace(String attendeeIdNamespace) {
        AttendeeIdNamespace = attendeeIdNamespace;
    }

    public void setAttendeeIdentity(String attendeeIdentity) {
        AttendeeIdentity = attendeeIdentity;
    }

    public void setAttendeeName(String attendeeName) {
        AttendeeName = attendeeName;
    }

    public void setAttendeeRelationship(String attendeeRelationship) {
        AttendeeRelationship = attendeeRelationship;
    }

    public void setAttendeeStatus(String attendeeStatus) {
        AttendeeStatus = attendeeStatus;
    }

    public void setAttendeeType(String attendeeType) {
        AttendeeType = attendeeType;
    }
}
