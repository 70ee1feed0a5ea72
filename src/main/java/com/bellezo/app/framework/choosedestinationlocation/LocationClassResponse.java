/*
 * Models one saved or shared location: ids, title, address, type, string coordinates, sharing and
 * geofence flags, per-buddy geofence settings and ETA values. equals and hashCode change meaning
 * with flags set on the receiver, checked in a fixed order: hasLocationId, then the label check,
 * then the dummy check, then the ETA check, then plain type. The label check also writes
 * isSameLabel, isSameLocation and alreadyLocationName on the receiver, so those fields hold the
 * outcome of the last comparison in that mode. MyLocationBuddyGeofence and PermissionByBuddy are
 * small nested holders for per-buddy geofence and permission values.
 */
package com.bellezo.app.framework.choosedestinationlocation;

import android.location.Location;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class LocationClassResponse implements Serializable {
    @AlternateNames("user_id")
    public String user_id = "";

    @AlternateNames("title")
    public String title = "";

    @AlternateNames("user_buddy_id")
    public String user_buddy_id = "";

    @AlternateNames("buddy_id")
    public String buddyId = "";

    @AlternateNames("buddy_name")
    public String buddy_name = "";

    @AlternateNames("buddy_profile")
    public String profile_pic = "";

    @AlternateNames("location_id")
    public String locationId = "";

    @AlternateNames("address")
    public String address = "";

    @AlternateNames("location_type")
    public String location_type = "";

    /**
     * Coordinates are strings; the label check parses them, so they must hold valid numbers
     * whenever that mode runs.
     */
    @AlternateNames("latitude")
    public String latitude = "";

    @AlternateNames("longitude")
    public String longitude = "";

    @AlternateNames("is_geofence")
    public String isGeofence = "0";

    @AlternateNames("is_shared")
    public String isShared = "0";

    @AlternateNames("is_shared_by_buddy")
    public String isSharedByBuddy = "0";

    @AlternateNames("is_added")
    public String isAdded = "0";

    @AlternateNames("unique_id")
    public String uniqueLocationIDCloud = "";

    @AlternateNames("location_title")
    public String locationTitle = "";

    @AlternateNames("isMile")
    public String isMile = "1";

    @AlternateNames("geofence_buddy")
    public ArrayList<MyLocationBuddyGeofence> myAllLocationWithBuddyGeofence = new ArrayList<>();

    @AlternateNames("buddy_location_permission_by_buddy")
    public PermissionByBuddy locationPermissionByBuddy = new PermissionByBuddy();

    @AlternateNames("distance")
    public String distance = "3.0";

    @AlternateNames("time")
    public String time = "0";

    @AlternateNames("near_by_type")
    public String nearByType = "";

    @AlternateNames("etaTimeInSeconds")
    public String etaTimeInSeconds = "";

    @AlternateNames("etaDistance")
    public String etaDistance = "";

    @AlternateNames("isShareLocationOnCloud")
    public boolean isShareLocationOnCloud = false;

    /**
     * Selects the label-and-proximity mode of equals, which fills isSameLabel, isSameLocation and
     * alreadyLocationName.
     */
    @AlternateNames("isCheckAlreadyLabelLocation")
    public boolean isCheckAlreadyLabelLocation = false;

    //Label location Customisation fields
    @AlternateNames("isSameLabel")
    public boolean isSameLabel = false;

    @AlternateNames("isSameLocation")
    public boolean isSameLocation = false;

    /**
     * In label mode, lets a match count even when both objects share the same locationId.
     */
    @AlternateNames("isCheckWithFixedLocation")
    public boolean isCheckWithFixedLocation = false;

    /**
     * Per-buddy geofence settings for a location, with the same defaults as the matching outer
     * fields: distance "3.0", time "0" and isMile "1".
     */
    public static class MyLocationBuddyGeofence implements Serializable {

        @AlternateNames("is_geofence")
        public String isGeofence = "0";

        @AlternateNames("user_buddy_id")
        public String user_buddy_id = "";

        @AlternateNames("distance")
        public String distance = "3.0";

        @AlternateNames("time")
        public String time = "0";

        @AlternateNames("near_by_type")
        public String nearByType = "";

        @AlternateNames("isMile")
        public String isMile = "1";
    }

    /**
     * Checked first by equals and hashCode: when true, locationId alone decides equality.
     */
    @AlternateNames("hasLocationId")
    public boolean hasLocationId = false;

    @AlternateNames("alreadyLocationName")
    public String alreadyLocationName = "";

    @AlternateNames("isCheckDummyLocation")
    public boolean isCheckDummyLocation = false;

    /**
     * With isCheckDummyLocation set, this flag switches matching from title to type plus buddy id.
     */
    @AlternateNames("isCheckDummyLocationFixed")
    public boolean isCheckDummyLocationFixed = false;

    @AlternateNames("isCheckForTheETACommuteAlreadyHasLocation")
    public boolean isCheckForTheETACommuteAlreadyHasLocation = false;

    @AlternateNames("isScheduleReminder")
    public boolean isScheduleReminder = false;

    @AlternateNames("is_start_location")
    public boolean isStartLocation = false;

    @AlternateNames("is_location_marker")
    public boolean isLocationMarker = false;


    @Override
    public boolean equals(Object o) {
        // Objects of other classes and null give false; if either location_type is null, the
        // result is false in every mode.
        if (o instanceof LocationClassResponse) {
            LocationClassResponse locationClassResponse = (LocationClassResponse) o;

            if (locationClassResponse.location_type != null && location_type != null) {

                if (hasLocationId) {
                    return locationClassResponse.locationId.equals(this.locationId);
                } else if (isCheckAlreadyLabelLocation) {
                    // Resets the result fields first, so values from an earlier comparison do not
                    // carry into this one.
                    isSameLabel = false;
                    isSameLocation = false;
                    alreadyLocationName = "";

                    // Same label means both titles are non-empty and equal ignoring case, on
                    // different locationIds unless isCheckWithFixedLocation is set; for example,
                    // "Home" and "home" with ids 7 and 9 match.
                    if (!title.isEmpty() && !locationClassResponse.title.isEmpty() && locationClassResponse.title.equalsIgnoreCase(title) && (!locationClassResponse.locationId.equals(this.locationId) || isCheckWithFixedLocation)) {
                        isSameLabel = true;
                    }

                    Location locationA = new Location("A");
                    // Double.parseDouble throws NumberFormatException on an empty or non-numeric
                    // string, so both objects need numeric coordinates here.
                    locationA.setLatitude(Double.parseDouble(locationClassResponse.latitude));
                    locationA.setLongitude(Double.parseDouble(locationClassResponse.longitude));

                    Location locationB = new Location("B");
                    locationB.setLatitude(Double.parseDouble(this.latitude));
                    locationB.setLongitude(Double.parseDouble(this.longitude));

                    // Within 50 metres counts as the same place
                    if (locationA.distanceTo(locationB) <= 50d && (!locationClassResponse.locationId.equals(this.locationId) || isCheckWithFixedLocation)) {
                        // Types "1" to "4" give a localized Home, Work, School or Activity name
                        // when the other object's type differs from this one's; otherwise a
                        // non-empty locationId uses the other object's title. For example, with
                        // the other type "2", this type "1", 30 metres apart and different ids,
                        // alreadyLocationName becomes the work string and isSameLocation is true.
                        if (locationClassResponse.location_type.equalsIgnoreCase("1") && !locationClassResponse.location_type.equalsIgnoreCase(this.location_type)) {
                            alreadyLocationName = App.instance.getString(R.string.Home);
                        } else if (locationClassResponse.location_type.equalsIgnoreCase("2") && !locationClassResponse.location_type.equalsIgnoreCase(this.location_type)) {
                            alreadyLocationName = App.instance.getString(R.string.str_work_caps);
                        } else if (locationClassResponse.location_type.equalsIgnoreCase("3") && !locationClassResponse.location_type.equalsIgnoreCase(this.location_type)) {
                            alreadyLocationName = App.instance.getString(R.string.School);
                        } else if (locationClassResponse.location_type.equalsIgnoreCase("4") && !locationClassResponse.location_type.equalsIgnoreCase(this.location_type)) {
                            alreadyLocationName = App.instance.getString(R.string.Activity);
                        } else if (!locationClassResponse.locationId.isEmpty()) {
                            alreadyLocationName = locationClassResponse.title;
                        }
                        // Nearness alone is not enough: a nearby place only counts once a name has
                        // been found for it.
                        if (!alreadyLocationName.isEmpty()) {
                            isSameLocation = true;
                        }
                    }
                    return isSameLabel || isSameLocation;
                } else if (isCheckDummyLocation) {
                    if (isCheckDummyLocationFixed) {
                        // In fixed dummy mode, the type must match exactly and the buddy id
                        // ignoring case; otherwise only the title is compared, ignoring case.
                        return locationClassResponse.location_type.equals(this.location_type) && locationClassResponse.user_buddy_id.equalsIgnoreCase(user_buddy_id);
                    } else {
                        return locationClassResponse.title.equalsIgnoreCase(title);
                    }
                } else if (isCheckForTheETACommuteAlreadyHasLocation) {
                    // Type "5" matches on title alone; other types need type, buddy id and title
                    // to agree.
                    if (this.location_type.equals("5")) {
                        return locationClassResponse.title.equalsIgnoreCase(title);
                    } else {
                        return locationClassResponse.location_type.equals(this.location_type) && locationClassResponse.user_buddy_id.equalsIgnoreCase(user_buddy_id) && locationClassResponse.title.equalsIgnoreCase(title);
                    }
                } else {
                    // Default mode: any two locations of the same type are equal, whatever their
                    // ids or coordinates.
                    return locationClassResponse.location_type.equals(this.location_type);
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // equals is false whenever location_type is null, and this returns 0 in that case.
        if (location_type == null) {
            return 0;
        } else {
            int result = 0;

            // Flags are checked here in the same order as equals, which checks hasLocationId
            // first.
            if (hasLocationId) {
                result = locationId.hashCode();
            } else if (isCheckAlreadyLabelLocation) {
                // In label mode, equals can match two different locationIds with different titles,
                // for example places 30 metres apart, so all such objects share one hash.
                result = 0;
            } else if (isCheckDummyLocation) {
                if (isCheckDummyLocationFixed) {
                    // Case-insensitive parts go through ignoreCaseHash, so values equal under
                    // equalsIgnoreCase hash alike.
                    result = location_type.hashCode() + ignoreCaseHash(user_buddy_id);
                } else {
                    result = ignoreCaseHash(title);
                }
            } else if (isCheckForTheETACommuteAlreadyHasLocation) {
                if (location_type.equals("5")) {
                    result = ignoreCaseHash(title);
                } else {
                    result = location_type.hashCode() + ignoreCaseHash(user_buddy_id) + ignoreCaseHash(title);
                }
            } else {
                result = location_type.hashCode();
            }
            return result;
        }
    }

    /**
     * Works like String.hashCode, but each char is first folded by toUpperCase and then
     * toLowerCase, mirroring how equalsIgnoreCase compares chars. For example, "Ab" and "AB" both
     * give 97, then 31*97+98 = 3105.
     */
    private static int ignoreCaseHash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }


    /**
     * Holds the buddy's location permission status as a string, "0" by default.
     */
    public static class PermissionByBuddy implements Serializable {

        @AlternateNames("location_permission_status")
        public String locationPermissionStatus = "0";

    }

}
