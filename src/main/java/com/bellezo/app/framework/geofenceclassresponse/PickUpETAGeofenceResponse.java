/*
 * Describes a pickup geofence entry for a user and buddy, keeping flags, coordinates, distance and
 * time as strings. equals and hashCode use one of two key sets, chosen by this object's
 * isUpdateETA flag. One set is just UUID, userId and userBuddyId; the other adds location owner,
 * type, flags, name, coordinates and uniqueId. Every comparison ignores letter case.
 */
package com.bellezo.app.framework.geofenceclassresponse;

import androidx.annotation.NonNull;

import com.bellezo.app.activities.application.App;

import unnamed.AlternateNames;

public class PickUpETAGeofenceResponse {

    @AlternateNames("userId")
    public String userId = "";

    @AlternateNames("userBuddyId")
    public String userBuddyId = "";

    @AlternateNames("latitude")
    public String latitude = "";

    @AlternateNames("longitude")
    public String longitude = "";

    @AlternateNames("locationType")
    public String locationType = "";

    /**
     * Flags here are strings such as "0" and are compared as text, so "0" and "false" do not
     * match.
     */
    @AlternateNames("isMyLocation")
    public String isMyLocation = "0";

    @AlternateNames("isPredefinedGeofence")
    public String isPredefinedGeofence = "0";

    @AlternateNames("locationName")
    public String locationName = "";

    @AlternateNames("UUID")
    public String UUID = "";

    @AlternateNames("uniqueId")
    public String uniqueId = "";

    @AlternateNames("locationUserBuddyId")
    public String locationUserBuddyId = "";

    @AlternateNames("isGeofenceFireFromSocket")
    public boolean isGeofenceFireFromSocket = false;


    /**
     * Distance, time and isMile default to the strings "3.0", "0" and "1", and none of them takes
     * part in equals or hashCode.
     */
    @AlternateNames("distance")
    public String distance = "3.0";

    @AlternateNames("time")
    public String time = "0";

    @AlternateNames("nearByType")
    public String nearByType = "";

    @AlternateNames("isWebUser")
    public String isWebUser = "";

    @AlternateNames("sharedId")
    public String sharedId = "";

    @AlternateNames("isCancelNearBy")
    public String isCancelNearBy = "0";

    /**
     * Not in either key set; it only selects which key set equals and hashCode use.
     */
    @AlternateNames("isUpdateETA")
    public boolean isUpdateETA = false;

    @AlternateNames("isMile")
    public String isMile = "1";


    @Override
    public boolean equals(Object obj) {
        // Null or any other type fails instanceof and reaches the final false.
        if (obj instanceof PickUpETAGeofenceResponse) {
            PickUpETAGeofenceResponse tt = (PickUpETAGeofenceResponse) obj;
            if (isUpdateETA) {
                if (tt.UUID.equalsIgnoreCase(UUID)
                        && tt.userId.equalsIgnoreCase(userId)
                        && tt.userBuddyId.equalsIgnoreCase(userBuddyId)) {
                    return true;
                }
            } else {
                // equalsIgnoreCase needs every compared field non-null on both objects; the
                // empty-string defaults meet that unless a field is set to null.
                return (tt.UUID.equalsIgnoreCase(UUID)
                        && tt.userId.equalsIgnoreCase(userId)
                        && tt.userBuddyId.equalsIgnoreCase(userBuddyId)
                        && tt.locationUserBuddyId.equalsIgnoreCase(locationUserBuddyId)
                        && tt.locationType.equalsIgnoreCase(locationType)
                        && tt.isMyLocation.equalsIgnoreCase(isMyLocation)
                        && tt.isPredefinedGeofence.equalsIgnoreCase(isPredefinedGeofence)
                        && tt.locationName.equalsIgnoreCase(locationName)
                        && tt.latitude.equalsIgnoreCase(latitude)
                        && tt.longitude.equalsIgnoreCase(longitude)
                        && tt.uniqueId.equalsIgnoreCase(uniqueId));
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isUpdateETA) {
            // Hashes ignore letter case, as equals does, so "A" and "a" hash alike.
            return caseInsensitiveHash(UUID) +  caseInsensitiveHash(userId) + caseInsensitiveHash(userBuddyId);
        } else {
            // Uses the same fields as the full equals check, so the two stay aligned.
            return caseInsensitiveHash(UUID) +  caseInsensitiveHash(userId) + caseInsensitiveHash(userBuddyId) + caseInsensitiveHash(locationUserBuddyId) + caseInsensitiveHash(locationType) + caseInsensitiveHash(isMyLocation) + caseInsensitiveHash(isPredefinedGeofence) + caseInsensitiveHash(uniqueId) + caseInsensitiveHash(latitude) + caseInsensitiveHash(longitude) + caseInsensitiveHash(locationName);
        }
    }

    /**
     * Base-31 polynomial over each char folded through upper then lower case, so "Ab" and "aB"
     * both give 31 × 97 + 98 = 3105, and "" gives 0; sums in hashCode may overflow and wrap
     * consistently.
     */
    private static int caseInsensitiveHash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    @NonNull
    @Override
    public String toString() {
        return App.gson.h(this);
    }
}
