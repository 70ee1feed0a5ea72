/*
 * Holds one day's trip start and end local times with summed duration and mileage; mileage is kept
 * as a long and, with no alternate name, as a float.
 */
package com.bellezo.app.triproomdao.mytripmodel;

import java.io.Serializable;

import unnamed.AlternateNames;

/**
 * Daily basis Trip Duration and Trip Distance
 */
public class DailyTripData implements Serializable {

    @AlternateNames("tripStartTimeLocal")
    public String tripStartTimeLocal = "";

    @AlternateNames("tripEndTimeLocal")
    public String tripEndTimeLocal = "";

    @AlternateNames("totalTripDuration")
    public long totalTripDuration = 0;

    @AlternateNames("totalTripMile")
    public long totalTripMile = 0;
    public float totalTripMileFloat = 0;
}
