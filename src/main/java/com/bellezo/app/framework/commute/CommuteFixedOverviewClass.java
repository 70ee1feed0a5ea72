/*
 * Holds count, distance, duration extremes and average, plus the date range, for a fixed commute
 * overview.
 */
package com.bellezo.app.framework.commute;

public class CommuteFixedOverviewClass extends CommuteCommonClass {

    public CommuteFixedOverviewClass() {
    }

    public int totalTrips = 0;
    public long totalDistance = 0;
    public long totalDuration = 0;
    public long shortestDuration = 0;
    public long longestDuration = 0;
    public long avgDuration = 0;
    /**
     * Both dates default to empty strings, not null.
     */
    public String minDate = "";
    public String maxDate = "";
}
