/*
 * Holds the location reminders under the key geofenceReminderList, starting empty rather than
 * null.
 */
package com.bellezo.app.framework.geofenceclassresponse;

import com.bellezo.app.framework.LocationReminderClass;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class ReminderGeofenceLocalResponse {

    @AlternateNames("geofenceReminderList")
    public ArrayList<LocationReminderClass> geofenceReminderList = new ArrayList<>();
}
