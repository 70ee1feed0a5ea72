/*
 * Model of one place and its alert settings, kept as tagged string fields whose defaults are
 * mostly "" or "0". Two client-side booleans choose how equals and hashCode identify a place: by
 * location type, by uniqueID, or by uniqueID plus sharing state. This lets lists of places be
 * searched or deduplicated by different keys. hashCode folds case the same way the comparisons
 * ignore it.
 */
package com.bellezo.app.framework.getbuddy;

import java.io.Serializable;
import java.util.Locale;

import unnamed.AlternateNames;

public class SelectedPlaceData implements Serializable {

    @AlternateNames("location_type")
    public String locationType = "";
    @AlternateNames("is_added")
    public String isAdded = "0";
    @AlternateNames("is_shared")
    public String isShared = "0";
    @AlternateNames("is_near_by")
    public String isNearBy = "0";
    @AlternateNames("nearby_sound")
    public String nearbySound = "";
    @AlternateNames("is_departure")
    public String isDeparture = "0";
    @AlternateNames("departure_sound")
    public String departureSound = "";
    @AlternateNames("is_arrived")
    public String isArrived = "0";
    @AlternateNames("unique_id")
    public String uniqueID = "";
    @AlternateNames("location_title")
    public String title = "";
    @AlternateNames("address")
    public String address = "";
    @AlternateNames("latitude")
    public String latitude = "0.0";
    @AlternateNames("longitude")
    public String longitude = "0.0";
    @AlternateNames("distance")
    public String distance = "3.0";
    @AlternateNames("time")
    public String time = "0";



    @AlternateNames("near_by_type")
    public String nearByType = "";

    @AlternateNames("hasLocationPermission")
    public String hasLocationPermission = "0";

    @AlternateNames("buddyName")
    public String buddyName = "0";

    @AlternateNames("buddyId")
    public String buddyId = "";

    @AlternateNames("userBuddyId")
    public String userBuddyId = "";

    @AlternateNames("is_requested")
    public String isRequested = "0";

    /**
     * When true on the receiver, equals needs both uniqueID and isShared to match ignoring case;
     * this takes precedence over isAlreadyAdded.
     */
    @AlternateNames("hasSharedLocalLocation")
    public boolean hasSharedLocalLocation = false;

    @AlternateNames("isAlreadyAdded")
    public boolean isAlreadyAdded = false;

    @AlternateNames("any_trip_start_end_alert")
    public String anyTripStartEndAlert = "";

    //region overrided method
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (!(o instanceof SelectedPlaceData))
            return false;
        SelectedPlaceData s = (SelectedPlaceData) o;
        if (hasSharedLocalLocation)
            return s.uniqueID.equalsIgnoreCase(uniqueID) && s.isShared.equalsIgnoreCase(isShared);
        else if (isAlreadyAdded){
            return s.uniqueID.equalsIgnoreCase(uniqueID);
        }else
            return s.locationType.equalsIgnoreCase(locationType);
    }

    @Override
    public int hashCode() {
        // Follows the same branches as equals over case-folded strings, so values equal ignoring
        // case give equal hashes. In shared mode the two hashes are added, and int overflow simply
        // wraps.
        if(hasSharedLocalLocation)
        return foldCase(uniqueID).hashCode()+foldCase(isShared).hashCode();
        else if(isAlreadyAdded)
            return foldCase(uniqueID).hashCode();
        else
            return foldCase(locationType).hashCode();
    }

    /**
     * Upper-casing and then lower-casing mirrors equalsIgnoreCase, which compares characters the
     * same way, so "Home" and "HOME" both become "home". Locale.ROOT avoids locale-specific rules
     * such as the Turkish dotted i. Throws on null.
     */
    private static String foldCase(String value) {
        return value.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT);
    }
    //endregion

}
