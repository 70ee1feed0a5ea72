/*
 * Holds pickup geofence entries, empty by default; list contains and remove match them by their
 * equals rules.
 */
package com.bellezo.app.framework.geofenceclassresponse;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class PickUpGeofenceLocalResponse {

    @AlternateNames("pickupLocationGeofenceArrayList")
    public ArrayList<PickUpETAGeofenceResponse> pickupLocationGeofenceArrayList = new ArrayList<>();
}
