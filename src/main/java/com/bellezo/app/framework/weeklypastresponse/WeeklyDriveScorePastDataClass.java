/*
 * Holds the weekly_data list of past weekly entries, starting as an empty list so a new object
 * iterates zero items.
 */
package com.bellezo.app.framework.weeklypastresponse;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class WeeklyDriveScorePastDataClass implements Serializable {

    @AlternateNames("weekly_data")
    public ArrayList<WeeklyDriveScorePastData> weeklyDriveScorePastDataArrayList = new ArrayList<>();
}
