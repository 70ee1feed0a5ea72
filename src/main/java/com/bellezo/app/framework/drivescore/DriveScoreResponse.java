/*
 * Groups a trip's drive-score data: screen, call and charging totals, speeding records,
 * phone-unlock events, their corrected counterparts, and speed paths. Every list starts empty and
 * highSpeed starts as a default record, so they are non-null unless a deserializer writes null.
 */
package com.bellezo.app.framework.drivescore;

import com.bellezo.app.helper.Constant;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class DriveScoreResponse implements Serializable {

    @AlternateNames("screenOnTime")
    public long screenOnTime = 0;

    @AlternateNames("tripVersion")
    public String tripVersion = "0";

    @AlternateNames("originalUserType")
    public String originalUserType = "";

    @AlternateNames("canChangeUserType")
    public boolean canChangeUserType = false;

    @AlternateNames("callTotalDuration")
    public int callTotalDuration = 0;

    @AlternateNames("chargingTotalDuration")
    public long chargingTotalDuration = 0;

    /**
     * Starts at -1 rather than 0, so an unset count and a count of zero differ.
     */
    @AlternateNames("highSpeedViolationCount")
    public long highSpeedViolationCount = -1;

    /**
     * Defaults to the id of the OLD_SCHEMA calculation.
     */
    @AlternateNames("driveScoreCalculationEnum")
    public String driveScoreCalculationEnum = Constant.DriveScoreCalculation.OLD_SCHEMA.id;

    @AlternateNames("highSpeed")
    public DriveScoreHighSpeed highSpeed = new DriveScoreHighSpeed();

    @AlternateNames("highSpeedList")
    public ArrayList<DriveScoreHighSpeed> highSpeedList = new ArrayList<>();

    @AlternateNames("unlockAtHighSpeeds")
    public ArrayList<UnlockSpeedClass> unlockAtHighSpeeds = new ArrayList<>();

    @AlternateNames("corrected_speeding_data")
    public ArrayList<DriveScoreHighSpeed> correctedSpeedArrayList = new ArrayList<>();

    @AlternateNames("corrected_phone_usage_data")
    public ArrayList<UnlockSpeedClass> correctedPhoneUsage = new ArrayList<>();

    @AlternateNames("speedPathList")
    public ArrayList<SpeedingPathClass> speedPathList = new ArrayList<>();
}
