/*
 * Records one phone unlock while moving: where, how fast, when, and its report status, with road
 * and nearby-place details. It defines no equals or hashCode, so list lookups compare references,
 * unlike DriveScoreHighSpeed.
 */
package com.bellezo.app.framework.drivescore;

import com.bellezo.app.framework.osmnearby.OSMLocation;
import com.bellezo.app.framework.osmnearby.OSMNearbyInfoResponse;
import com.bellezo.app.framework.snaprequetsresponse.SnapRoadInfoClass;
import com.bellezo.app.helper.triphelper.ReportIssueHelper;

import java.io.Serializable;

import unnamed.AlternateNames;

public class UnlockSpeedClass implements Serializable {
    @AlternateNames("uid")
    public String uid = "";

    /**
     * Starts as the id of the NONE report status.
     */
    @AlternateNames("status")
    public String status = ReportIssueHelper.ReportStatus.NONE.id;

    @AlternateNames("reported_user_id")
    public String reportedUserId = "";

    @AlternateNames("road_info")
    public SnapRoadInfoClass snapRoadInfoClassIOS;

    @AlternateNames("snapRoadInfoClass")
    public SnapRoadInfoClass snapRoadInfoClass;

    @AlternateNames("nearby")
    public OSMNearbyInfoResponse osmNearbyInfoResponse;

    @AlternateNames("location")
    public OSMLocation osmLocation;

    /**
     * Coordinates are doubles here, whereas DriveScoreHighSpeed stores its coordinates as floats.
     */
    @AlternateNames("latitude")
    public double latitude = 0;

    @AlternateNames("longitude")
    public double longitude = 0;

    @AlternateNames("speed")
    public float speed = 0;

    @AlternateNames("unlockedTime")
    public long unlockedTime = 0;

    @AlternateNames("time")
    public String time = "";

    //Temp
    public transient boolean isSelected = false;

}
