/*
 * Holds one recorded trip: times, addresses, string coordinates, distance, deductions, drive score
 * JSON, battery, time zones, network status and teen-driving lists, plus TripResponse details for
 * start and end. Fields such as checkIsAlreadyAdded, headerId, isForPastTrip and snapAPIStatus
 * have no alternate name, and the map bitmap is transient. Which key identifies a trip depends on
 * checkIsAlreadyAdded: equals uses tripStartTimeLocal while neither side is flagged and uuId
 * otherwise, and hashCode follows the receiver's own flag. clone makes a shallow copy.
 */
package com.bellezo.app.triproomdao.mytripmodel;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bellezo.app.framework.RoadTypeModel;
import com.bellezo.app.framework.SkillPracticeModel;
import com.bellezo.app.framework.WeatherTypeModel;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.Constant;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class MyTripOtozenResponse implements Serializable, Cloneable {

    @AlternateNames("uid")
    public long uid = 0;

    @AlternateNames("uuId")
    public String uuId = "";

    @AlternateNames("userId")
    public String userId = "";

    @AlternateNames("tripStartTimeLocal")
    public String tripStartTimeLocal = "";

    @AlternateNames("tripEndTimeLocal")
    public String tripEndTimeLocal = "";

    @AlternateNames("tripStartTime")
    public String tripStartTime = "";

    @AlternateNames("tripEndTime")
    public String tripEndTime = "";

    @AlternateNames("carName")
    public String carName = "";

    @AlternateNames("startLocationAddress")
    public String startLocationAddress = "";

    @AlternateNames("endLocationAddress")
    public String endLocationAddress = "";

    /**
     * Coordinates are strings that default to "0.0", so they read as zero rather than empty.
     */
    @AlternateNames("startlatitude")
    public String startlatitude = "0.0";

    @AlternateNames("startlongitude")
    public String startlongitude = "0.0";

    @AlternateNames("endlatitude")
    public String endlatitude = "0.0";

    @AlternateNames("endlongitude")
    public String endlongitude = "0.0";

    @AlternateNames("busyMode")
    public String busyMode = "";

    @AlternateNames("macAddress")
    public String macAddress = "";

    @AlternateNames("userType")
    public String userType = "";


    @AlternateNames("duration")
    public long duration = 0;

    @AlternateNames("distance")
    public long distance = 0;

    /**
     * isSuccessTrip and isWeekDay are strings that default to "0", not booleans.
     */
    @AlternateNames("isSuccessTrip")
    public String isSuccessTrip = "0";

    @AlternateNames("businessDeduction")
    public String businessDeduction = "";

    @AlternateNames("personalDeduction")
    public String personalDeduction = "";

    @AlternateNames("tolls")
    public String tolls = "";

    @AlternateNames("parking")
    public String parking = "";

    @AlternateNames("note")
    public String note = "";

    @AlternateNames("distanceValue")
    public String distanceValue = "";

    @AlternateNames("totalDeduction")
    public String totalDeduction = "";

    @AlternateNames("otoReminderCount")
    public int otoReminderCount = 0;

    @AlternateNames("otoMessageCount")
    public int otoMessageCount = 0;

    @AlternateNames("driveScoreJson")
    public String driveScoreJson = "";

    @AlternateNames("isWeekDay")
    public String isWeekDay = "0";

    @AlternateNames("tripPath")
    public String tripPath = "";

    @AlternateNames("isWeeklyScoreUpdated")
    public boolean isWeeklyScoreUpdated = false;

    @AlternateNames("isSnapCompleted")
    public boolean isSnapCompleted = false;

    @AlternateNames("tripStartBattery")
    public String tripStartBattery = "";

    @AlternateNames("tripEndBattery")
    public String tripEndBattery = "";

    @AlternateNames("tripStartTimeZone")
    public String tripStartTimeZone = "";

    @AlternateNames("tripEndTimeZone")
    public String tripEndTimeZone = "";

    @AlternateNames("isPathEstimate")
    public boolean isPathEstimate = false;

    @AlternateNames("estimatePathSize")
    public int estimatePathSize = 0;

    /**
     * These three int flags default to 1, while the counters above start at 0.
     */
    @AlternateNames("tripAsPaidUser")
    public int tripAsPaidUser = 1;

    @AlternateNames("wifiStatus")
    public int wifiStatus = 1;

    @AlternateNames("cellularStatus")
    public int cellularStatus = 1;

    /**
     * Switches the identity key used by equals and hashCode from tripStartTimeLocal to uuId.
     */
    public boolean checkIsAlreadyAdded = false;

    public long headerId = 0;

    public boolean isForPastTrip = false;

    /**
     * Transient, so Java serialization skips it and a deserialized trip has a null bitmap.
     */
    public transient Bitmap mapBitmap = null;

    public Constant.SnapAPIEnum snapAPIStatus = Constant.SnapAPIEnum.SUCCESS;

    /**
     * Each new trip gets its own pair of TripResponse objects, but clone does not copy them, so a
     * clone shares them with its source.
     */
    @AlternateNames("tripStartResponse")
    public TripResponse tripStartResponse = new TripResponse();

    @AlternateNames("tripEndResponse")
    public TripResponse tripEndResponse = new TripResponse();

    @AlternateNames("isDayTime")
    public boolean isDayTime = true;

    @NonNull
    @AlternateNames("teenParentUserId")
    public String teenParentUserId = "";

    @NonNull
    @AlternateNames("teenParentUserName")
    public String teenParentUserName = "";

    @NonNull
    @AlternateNames("weatherList")
    public ArrayList<WeatherTypeModel> weatherList = new ArrayList<>();

    @NonNull
    @AlternateNames("roadList")
    public ArrayList<RoadTypeModel> roadList = new ArrayList<>();

    @NonNull
    @AlternateNames("skillList")
    public ArrayList<SkillPracticeModel> skillList = new ArrayList<>();

    @NonNull
    @AlternateNames("drivingModeType")
    public String drivingModeType = Constant.DrivingModeType.NONE.id;

    @AlternateNames("isAnimationCompleted")
    public boolean isAnimationCompleted = false;

    @AlternateNames("isDSOrTripEndFailed")
    public int isDSOrTripEndFailed = 0;

    @NonNull
    @AlternateNames("roadNameList")
    public ArrayList<String> roadNameList = new ArrayList<>();

    @androidx.annotation.NonNull
    @Override
    public MyTripOtozenResponse clone() throws CloneNotSupportedException {
        // Object.clone copies field by field, so numbers and string references are copied but the
        // TripResponse objects, every list and the bitmap are shared; adding to a clone's list
        // changes the original too.
        return (MyTripOtozenResponse) super.clone();
    }

    /* Trips match by local start time, or by uuId once either side is marked as already added */
    @Override
    public boolean equals(Object v) {
        if (v instanceof MyTripOtozenResponse) {
            MyTripOtozenResponse supDetail = ((MyTripOtozenResponse) v);
            if (!checkIsAlreadyAdded && !supDetail.checkIsAlreadyAdded) {
                // While neither side is flagged, local start times compare ignoring case, so
                // "08:10 AM" matches "08:10 am"; a null time on the other side gives false.
                return supDetail.tripStartTimeLocal != null && supDetail.tripStartTimeLocal.equalsIgnoreCase(this.tripStartTimeLocal);
            } else {
                // Once either side has checkIsAlreadyAdded, uuId decides, so two trips with the
                // same start time but different uuIds no longer match.
                return supDetail.uuId != null && supDetail.uuId.equalsIgnoreCase(this.uuId);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only the receiver's own flag picks the key here, while equals switches keys when either
        // side is flagged.
        if (checkIsAlreadyAdded) {
            return uuId.hashCode();
        } else {
            return tripStartTimeLocal.hashCode();
        }
    }

    @androidx.annotation.NonNull
    @Override
    public String toString() {
        // Prints tripStartTime, not the local start time that equals compares.
        return tripStartTime;
    }
}
