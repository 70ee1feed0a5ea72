/*
 * Holds a trip count, a total duration and a separate night duration, all zero when created.
 */
package com.bellezo.app.framework.commute;

public class CommuteTotalHoursNightHoursClass extends CommuteCommonClass {
    public CommuteTotalHoursNightHoursClass() {
    }

    public int totalTrips = 0;
    public long totalDuration = 0;
    public long totalNightDuration = 0;
}
