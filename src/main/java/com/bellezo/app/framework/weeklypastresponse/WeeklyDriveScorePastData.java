/*
 * One past weekly drive score entry: its weekly and user buddy ids, start and end dates, and a
 * weekly_json string, all kept as strings that start empty.
 */
package com.bellezo.app.framework.weeklypastresponse;

import java.io.Serializable;

import unnamed.AlternateNames;

public class WeeklyDriveScorePastData implements Serializable {

    @AlternateNames("weekly_id")
    public String weeklyId = "";

    @AlternateNames("user_buddy_id")
    public String userBuddyId = "";

    @AlternateNames("weekly_start_date")
    public String weeklyStartDate = "";

    @AlternateNames("weekly_end_date")
    public String weeklyEndDate = "";

    @AlternateNames("weekly_json")
    public String weeklyJson = "";

}
