/*
 * Holds trip, weekday and weekend totals for an all-trips commute overview.
 */
package com.bellezo.app.framework.commute;

public class CommuteAllTripOverviewClass extends CommuteCommonClass {
    public CommuteAllTripOverviewClass() {
    }
    public int totalTrips = 0;
    /**
     * Both day counters start at 1 rather than 0, so an untouched instance reports one weekday and
     * one weekend day.
     */
    public int totalWeekDays = 1;
    public int totalWeekends = 1;
    public long totalDistance = 0;
    public long totalDuration = 0;
    public long totalWeekdayDuration = 0;
    public long totalWeekdayDistance = 0;
    public long totalWeekendsDuration = 0;
    public long totalWeekendsDistance = 0;
}
