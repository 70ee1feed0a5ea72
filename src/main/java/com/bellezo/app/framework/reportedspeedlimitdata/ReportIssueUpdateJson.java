/*
 * Serializable payload that holds the original and corrected speeding lists, the original and
 * corrected phone-usage lists, and one top-speed entry. All five fields start null.
 */
package com.bellezo.app.framework.reportedspeedlimitdata;

import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed;
import com.bellezo.app.framework.drivescore.UnlockSpeedClass;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class ReportIssueUpdateJson implements Serializable {
    @AlternateNames("speeding_data")
    public ArrayList<DriveScoreHighSpeed> speedArrayList;

    @AlternateNames("corrected_speeding_data")
    public ArrayList<DriveScoreHighSpeed> correctedSpeedArrayList;

    @AlternateNames("corrected_phone_usage_data")
    public ArrayList<UnlockSpeedClass> correctedPhoneUsage;

    @AlternateNames("phone_usage_data")
    public ArrayList<UnlockSpeedClass> phoneUsage;

    /**
     * A single DriveScoreHighSpeed value, unlike the speeding lists beside it, which hold the same
     * type as lists.
     */
    @AlternateNames("top_speed_data")
    public DriveScoreHighSpeed topSpeed;
}
