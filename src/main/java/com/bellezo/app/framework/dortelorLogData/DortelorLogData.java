/*
 * Holds one logged sample: ID, timestamps, UUID, position, speed, accuracy, activity with
 * confidence, and three acceleration axes; it is Serializable.
 */
package com.bellezo.app.framework.dortelorLogData;

import java.io.Serializable;

import unnamed.AlternateNames;

public class DortelorLogData implements Serializable {

    @AlternateNames("ID")
    public long ID;

    @AlternateNames("timestamp")
    public long timestamp;

    @AlternateNames("UUID")
    public String UUID;

    @AlternateNames("time")
    public String time;

    /**
     * Position, speed and accuracy are kept as text and default to "0.0", so an unset sample reads
     * as zero, not null.
     */
    @AlternateNames("latitude")
    public String latitude = "0.0";

    @AlternateNames("longitude")
    public String longitude = "0.0";

    @AlternateNames("speed")
    public String speed = "0.0";

    @AlternateNames("accuracy")
    public String accuracy = "0.0";

    @AlternateNames("activity")
    public int activity = 0;

    @AlternateNames("activityConfidence")
    public String activityConfidence = "";

    @AlternateNames("accX")
    public double accX;

    @AlternateNames("accY")
    public double accY;

    @AlternateNames("accZ")
    public double accZ;
}
