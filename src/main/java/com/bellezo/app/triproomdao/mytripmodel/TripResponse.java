/*
 * Holds location and buddy details for a trip's start or end; locationType defaults to "6", and
 * the last two fields have no alternate name.
 */
package com.bellezo.app.triproomdao.mytripmodel;

import java.io.Serializable;

import unnamed.AlternateNames;

public class TripResponse implements Serializable {

    @AlternateNames("locationType")
    public String locationType = "6";

    @AlternateNames("userBuddyId")
    public String userBuddyId = "";

    @AlternateNames("savedLocationName")
    public String savedLocationName = "";

    @AlternateNames("buddyName")
    public String buddyName = "";

    public String displayLocationName = "";
    public String buddyProfile = "";
}
