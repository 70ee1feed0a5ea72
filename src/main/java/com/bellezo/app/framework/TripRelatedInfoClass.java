/*
 * Carries the details kept with a trip: user type, duration, distance, version, screen, night and
 * call times, path data, device and network status, battery, and speeding and phone-usage lists,
 * with most numeric values held as strings that default to "0". clone returns a copy whose
 * speeding list holds cloned entries, so that list can be changed without touching the source.
 */
package com.bellezo.app.framework;

import androidx.annotation.NonNull;

import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed;
import com.bellezo.app.framework.drivescore.SpeedingPathClass;
import com.bellezo.app.framework.drivescore.UnlockSpeedClass;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class TripRelatedInfoClass implements Serializable, Cloneable {

    @AlternateNames("user_type")
    public String userType = "0";

    @AlternateNames("trip_duration")
    public String tripDuration = "0";

    @AlternateNames("trip_distance")
    public String tripDistance = "0";

    @AlternateNames("trip_version")
    public String tripVersion = "0";

    @AlternateNames("original_user_type")
    public String originalUserType = "";

    @AlternateNames("screen_on")
    public String screenOn = "0";

    @AlternateNames("night_time")
    public String nightTime = "0";

    @AlternateNames("call_time")
    public String callTime = "0";

    @AlternateNames("need_path_estimate")
    public String needPathEstimate = "0";

    @AlternateNames("trip_path")
    public String tripPath = "";

    @AlternateNames("device_type")
    public String deviceType = "0";

    @AlternateNames("top_speed_data")
    public DriveScoreHighSpeed highSpeed = new DriveScoreHighSpeed();

    @AlternateNames("speeding_data")
    public ArrayList<DriveScoreHighSpeed> highSpeedList = new ArrayList<>();

    @AlternateNames("phone_usage_data")
    public ArrayList<UnlockSpeedClass> unlockAtHighSpeeds = new ArrayList<>();

    @AlternateNames("speedPathList")
    public ArrayList<SpeedingPathClass> speedPathList = new ArrayList<>();

    @AlternateNames("corrected_speeding_data")
    public ArrayList<DriveScoreHighSpeed> correctedSpeedArrayList = new ArrayList<>();

    @AlternateNames("corrected_phone_usage_data")
    public ArrayList<UnlockSpeedClass> correctedPhoneUsage = new ArrayList<>();

    @AlternateNames("wifiStatus")
    public int wifiStatus = 1;

    @AlternateNames("cellularStatus")
    public int cellularStatus = 1;

    @AlternateNames("tripEndBattery")
    public String tripEndBattery = "";

    /**
     * Transient, so these two path-estimate fields are dropped by Java serialization.
     */
    public transient int estimatePathSize = 0;

    public transient boolean isPathEstimated = false;

    @NonNull
    @Override
    public TripRelatedInfoClass clone() {
        TripRelatedInfoClass tric = null;
        try {
            // Object.clone copies fields shallowly, so the lists and highSpeed still reference the
            // source's objects; only highSpeedList is replaced below.
            tric = (TripRelatedInfoClass) super.clone();

            // Deep copy of the speeding entries
            if (this.highSpeedList != null) {
                // A null list is left as copied; otherwise each entry's clone goes into a fresh
                // list in the same order.
                ArrayList<DriveScoreHighSpeed> listOfObjects = new ArrayList<>();
                for (DriveScoreHighSpeed eachEntry : this.highSpeedList) {
                    DriveScoreHighSpeed in = eachEntry.clone();
                    listOfObjects.add(in);
                }
                tric.highSpeedList = listOfObjects;
            }
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone is not expected to throw; if it
            // does, a default-valued instance is returned instead of null.
            e.printStackTrace();
            tric = new TripRelatedInfoClass();
        }

        return tric;
    }
}
