/*
 * Serializable record of one past week for a user and buddy: counts are ints, durations, distances
 * and speed are longs, and the NonNull strings start empty.
 */
package com.bellezo.app.triproomdao.weeklydrivescoremodel;

import androidx.annotation.NonNull;

import java.io.Serializable;

import unnamed.AlternateNames;

public class PastWeeklyDriveScoreResponse implements Serializable {
    /**
     * Stays 0 until assigned.
     */
    @AlternateNames("uid")
    public long uid;
    @AlternateNames("userId")
    @NonNull
    public String userId = "";
    @AlternateNames("userBuddyId")
    @NonNull
    public String userBuddyId = "";
    @AlternateNames("weekStartDate")
    @NonNull
    public String weekStartDate = "";
    @AlternateNames("weekEndDate")
    @NonNull
    public String weekEndDate = "";
    @AlternateNames("totalTrips")
    public int totalTrips = 0;
    @AlternateNames("totalTripsPoints")
    public int totalTripsPoints = 0;
    @AlternateNames("speedingCount")
    public int speedingCount = 0;
    @AlternateNames("phoneUsageCount")
    public int phoneUsageCount = 0;
    /**
     * A long here, while WeeklyDriveScoreResponse keeps topSpeed as a double, so copying from that
     * type needs an explicit cast that drops the fraction, for example 72.9 becomes 72.
     */
    @AlternateNames("topSpeed")
    public long topSpeed = 0;
    @AlternateNames("screenOnTime")
    public long screenOnTime = 0;
    @AlternateNames("callTimeMin")
    public long callTimeMin = 0;
    @AlternateNames("nightTimeMin")
    public long nightTimeMin = 0;
    @AlternateNames("totalWeekDistance")
    public long totalWeekDistance = 0;
    @AlternateNames("totalWeekDuration")
    public long totalWeekDuration = 0;
    /**
     * Tagged in snake case unlike the fields above, and held as one string rather than a list.
     */
    @AlternateNames("week_trip_info")
    public String weekTripInfo = "";
    @AlternateNames("version")
    public String version = "";

    /**
     * Groups per-week buddy values, each held as a string that starts empty.
     */
    public static class BuddyDriveInfoClass {
        @AlternateNames("week_drive_score")
        public String weekDriveScore = "";
        @AlternateNames("week_user_type")
        public String weekUserType = "";
        @AlternateNames("week_paid_trip")
        public String weekPaidTrip = "";
        @AlternateNames("week_driver_trip")
        public String weekDriverTrip = "";
        @AlternateNames("week_driver_distance")
        public String weekDriverDistance = "";
        @AlternateNames("week_driver_duration")
        public String weekDriverDuration = "";
    }

}
