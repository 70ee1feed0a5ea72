/*
 * Describes one trip for insights: start and end times in local and plain form with their time
 * zones, start and end addresses, duration and distance as longs, and a drive-score JSON string.
 * It also holds flags, week and month date bounds, and teen-parent details. It implements
 * Serializable, and every field has a default, so none starts null.
 */
package com.bellezo.app.framework.insights;

import java.io.Serializable;

import unnamed.AlternateNames;

public class MyTripOtozenResponseInsights implements Serializable {
    @AlternateNames("UUID")
    public String UUID = "";

    @AlternateNames("tripStartTimeLocal")
    public String tripStartTimeLocal = "";

    @AlternateNames("tripEndTimeLocal")
    public String tripEndTimeLocal = "";

    @AlternateNames("tripStartTime")
    public String tripStartTime = "";

    @AlternateNames("tripEndTime")
    public String tripEndTime = "";

    @AlternateNames("tripStartTimeZone")
    public String tripStartTimeZone = "";

    @AlternateNames("tripEndTimeZone")
    public String tripEndTimeZone = "";

    @AlternateNames("startLocationAddress")
    public String startLocationAddress = "";

    @AlternateNames("endLocationAddress")
    public String endLocationAddress = "";

    @AlternateNames("isSnapCompleted")
    public String isSnapCompleted = "";

    @AlternateNames("userType")
    public String userType = "";

    @AlternateNames("duration")
    public long duration = 0;

    @AlternateNames("distance")
    public long distance = 0;

    /**
     * The score is kept as an unparsed JSON string that starts empty, so any parser reading it
     * must cope with "".
     */
    @AlternateNames("driveScoreJson")
    public String driveScoreJson = "";

    /**
     * Flag types are mixed here: isWeekDay and isSnapCompleted are strings, with isWeekDay
     * defaulting to "0". tripAsPaidUser below is an int defaulting to 1.
     */
    @AlternateNames("isWeekDay")
    public String isWeekDay = "0";

    @AlternateNames("tripAsPaidUser")
    public int tripAsPaidUser = 1;

    /**
     * Week and month bounds are plain strings, empty until they are set.
     */
    @AlternateNames("weekStartDate")
    public String weekStartDate = "";

    @AlternateNames("weekEndDate")
    public String weekEndDate = "";

    @AlternateNames("monthStartDate")
    public String monthStartDate = "";

    @AlternateNames("monthEndDate")
    public String monthEndDate = "";

    @AlternateNames("teenParentUserId")
    public String teenParentUserId = "";

    @AlternateNames("teenParentUserName")
    public String teenParentUserName = "";
}
