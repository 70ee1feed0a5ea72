/*
 * Holds one location sample: float coordinates, course, speed in miles and accuracy, a double
 * speed limit in miles, nearby and road text, a long timestamp and a uuid. Every field is zero or
 * empty by default.
 */
package com.bellezo.app.framework.hwlocation;

import unnamed.AlternateNames;

public class BLELocationSampleClass {

    @AlternateNames("latitude")
    public float latitude = 0;

    @AlternateNames("longitude")
    public float longitude = 0;

    @AlternateNames("course")
    public float course = 0;

    @AlternateNames("speedInMiles")
    public float speedInMiles = 0;

    @AlternateNames("accuracy")
    public float accuracy = 0;

    @AlternateNames("speedLimit")
    public double speedLimitInMile = 0;

    @AlternateNames("nearbyInfo")
    public String nearbyInfo = "";

    @AlternateNames("roadInfo")
    public String roadInfo = "";

    @AlternateNames("locationTimeStamp")
    public long locationTimeStamp = 0;

    @AlternateNames("uuid")
    public String uuid = "";

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BLELocationSampleClass)) return false;
        // Object.equals still requires the same instance, so two samples with identical fields are
        // unequal. hashCode likewise keeps Object's identity hash.
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
