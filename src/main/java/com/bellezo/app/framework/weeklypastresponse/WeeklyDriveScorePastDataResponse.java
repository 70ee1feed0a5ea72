/*
 * Top of the past weekly score structure: data wraps the class holding the weekly_data list, and
 * both start out empty.
 */
package com.bellezo.app.framework.weeklypastresponse;

import java.io.Serializable;

import unnamed.AlternateNames;

public class WeeklyDriveScorePastDataResponse implements Serializable {

    @AlternateNames("data")
    public WeeklyDriveScorePastDataClass weeklyDriveScorePastDataClass = new WeeklyDriveScorePastDataClass();

}
