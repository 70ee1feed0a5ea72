/*
 * Weekly drive score row that also serves as a list entry: isHeader marks header rows, and other
 * rows are identified by week start date and user id regardless of case. The equals and hashCode
 * overrides follow that split, with headers sharing one hash and other rows hashed through
 * foldedHash on the same two strings. Display totals, flags, a bar adapter and a nested list of
 * rows sit beside the tagged fields, and MyDriveInfoClass applies the same case-insensitive scheme
 * to uuid alone.
 */
package com.bellezo.app.triproomdao.weeklydrivescoremodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AlternateNames;
import unnamed.WeeklyDriveScoreBarAdapter;

public class WeeklyDriveScoreResponse implements Serializable {
    /**
     * The fields through adapterWeeklyDriveScoreBar carry no alternate-name tag, unlike those from
     * uid on.
     */
    public long riderWeeklyScore;
    public long weeklyScore;
    public long totalDriverTrip;
    public long totalDriverTripDuration;
    public long totalDriverTripDistance;
    public boolean isAnyPaidTrip;
    public boolean isShowAsDriver;
    public boolean isShowExpand;
    public WeeklyDriveScoreBarAdapter adapterWeeklyDriveScoreBar;
    @AlternateNames("uid")
    public long uid;
    @AlternateNames("userId")
    public String userId = "";
    @AlternateNames("weekStartDate")
    public String weekStartDate = "";
    @AlternateNames("weekEndDate")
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
     * A double here, while PastWeeklyDriveScoreResponse stores topSpeed as a long.
     */
    @AlternateNames("topSpeed")
    public double topSpeed = 0;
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
    @AlternateNames("weeklyTripIdArray")
    public ArrayList<String> weeklyTripIdArray = new ArrayList<>();
    @AlternateNames("week_trip_info")
    public String weekTripInfo = "";
    @AlternateNames("version")
    public String version = "";
    /**
     * CopyOnWriteArrayList copies its array on each write, so iterating while rows are added never
     * throws ConcurrentModificationException; each instance starts with its own empty list.
     */
    public CopyOnWriteArrayList<WeeklyDriveScoreResponse> weeklyDriveScoreResponseArrayList = new CopyOnWriteArrayList<>();
    /**
     * False by default, so a new object compares by week and user until it is marked as a header.
     */
    public boolean isHeader = false;

    @Override
    public final boolean equals(Object obj) {
        // A null or differently typed argument fails instanceof and falls through to false.
        if (obj instanceof WeeklyDriveScoreResponse) {
            WeeklyDriveScoreResponse e = (WeeklyDriveScoreResponse) obj;
            // A header's result depends only on obj's flag; in the branch below, a null
            // weekStartDate or userId on obj throws NullPointerException.
            if (this.isHeader) {
                return e.isHeader;
            } else if (e.weekStartDate.equalsIgnoreCase(this.weekStartDate)
                    && e.userId.equalsIgnoreCase(this.userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every header shares one hash. For other rows the hash is the sum of the two case-folded
     * string hashes, for example "a" plus "b" gives 97 + 98 = 195.
     */
    @Override
    public final int hashCode() {
        if (this.isHeader) {
            // Boolean.TRUE.hashCode() is 1231, a constant shared by every header.
            return Boolean.TRUE.hashCode();
        } else {
            return foldedHash(weekStartDate) + foldedHash(userId);
        }

    }

    /**
     * Same 31-multiplier recurrence as String.hashCode, but over case-folded chars, so strings
     * that equalsIgnoreCase treats as equal hash alike: "Ab" gives 31*97 + 98 = 3105, as does
     * "aB"; an empty string gives 0 and null throws at length().
     */
    private static int foldedHash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    public static class MyDriveInfoClass {
        @AlternateNames("user_type")
        public String userType = "";
        @AlternateNames("duration")
        public String duration = "";
        @AlternateNames("distance")
        public String distance = "";
        @AlternateNames("speeding")
        public String speeding = "";
        @AlternateNames("phone_usage")
        public String phoneUsage = "";
        @AlternateNames("trip_score")
        public String tripScore = "";
        @AlternateNames("screen_on_time")
        public String screenOnTime = "";
        @AlternateNames("call_time_min")
        public String callTimeMin = "";
        @AlternateNames("night_time_min")
        public String nightTimeMin = "";
        @AlternateNames("is_paid_trip")
        public String isPaidTrip = "";
        @AlternateNames("UUID")
        public String uuid = "";

        /**
         * Two entries match when their uuid strings match ignoring case; every other field is
         * ignored, and hashCode folds the same uuid.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof MyDriveInfoClass) {
                MyDriveInfoClass e = (MyDriveInfoClass) obj;
                return e.uuid.equalsIgnoreCase(this.uuid);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return foldedHash(uuid);
        }
    }

}
