/*
 * Serializable holder for one attendee's seven text fields. Each field starts as an empty string,
 * so a fresh instance holds no nulls, and each field's AlternateNames annotation repeats its own
 * name.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;

import unnamed.AlternateNames;

public class AttendeeModel implements Serializable {

    @AlternateNames( value = "AttendeeName" ) private String AttendeeName = "";
    @AlternateNames( value = "AttendeeEmail" ) private String AttendeeEmail = "";
    @AlternateNames( value = "AttendeeRelationship" ) private String AttendeeRelationship = "";
    @AlternateNames( value = "AttendeeType" ) private String AttendeeType = "";
    @AlternateNames( value = "AttendeeStatus" ) private String AttendeeStatus = "";
    @AlternateNames( value = "AttendeeIdentity" ) private String AttendeeIdentity = "";
    @AlternateNames( value = "AttendeeIdNamespace" ) private String AttendeeIdNamespace = "";
}
