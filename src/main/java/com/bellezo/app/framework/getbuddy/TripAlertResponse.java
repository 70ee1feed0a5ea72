/*
 * Trip alert settings: three SelectedPlaceData lists for my places, buddy places and locally saved
 * places, plus start and stop status strings defaulting to "0". The lists start empty, and
 * contains or indexOf on them follow the flags set on the SelectedPlaceData probe.
 */
package com.bellezo.app.framework.getbuddy;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class TripAlertResponse implements Serializable {

    @AlternateNames("my_places")
    public ArrayList<SelectedPlaceData> myPlacesList =new ArrayList<>();

    @AlternateNames("buddy_places")
    public ArrayList<SelectedPlaceData> buddyPlacesList =new ArrayList<>();

    @AlternateNames("my_custom_places")
    public ArrayList<SelectedPlaceData> myLocalSavedPlacesList =new ArrayList<>();

    @AlternateNames("trip_start_status")
    public String tripStartStatus = "0";

    @AlternateNames("trip_stop_status")
    public String tripStopStatus = "0";

}
