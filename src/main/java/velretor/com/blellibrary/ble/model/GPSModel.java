/*
 * Holds one location fix together with the trip-tracking state kept beside it: current
 * coordinates, speed in three separate units, accuracy and bearing flags, two timestamps, the
 * previous fix, reference points, trip start and end positions and times, acceleration and braking
 * flags, trip type and id. Every method only reads or writes a single field, with no checks and no
 * derived values, so keeping the units and the current and previous fixes consistent is up to the
 * caller. Instances are Serializable and Cloneable, and clone gives an independent copy because
 * every field is a primitive or an immutable String.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;

import velretor.com.blellibrary.proxy.BleProxy;

import unnamed.AlternateNames;

public class GPSModel implements Serializable, Cloneable{

    /**
     * Returns the flag stored by setMockTrip, which starts as false.
     */
    public final boolean isMockTrip() {
        return isMockTrip;
    }

    /**
     * Both coordinates start at 0.0, and no field records whether a fix was ever stored, so an
     * unset model reads as the point (0, 0).
     */
    @AlternateNames("latitude")
    private double latitude = 0.0;

    @AlternateNames("longitude")
    private double longitude = 0.0;

    /**
     * Set on its own through setHasAccuracy; storing an accuracy value does not change this flag,
     * and the same holds for hasBearing and course.
     */
    @AlternateNames("hasAccuracy")
    private boolean hasAccuracy;

    @AlternateNames("speed")
    private float speed = 0.0f;

    @AlternateNames("hasBearing")
    private boolean hasBearing;

    @AlternateNames("accuracy")
    private float accuracy = 0.0f;

    /**
     * No conversion happens between speed, speedInMiles and speedInMeter, so each setter must be
     * given a value already in its own unit, or the three readings will disagree.
     */
    @AlternateNames("speedInMiles")
    private float speedInMiles = 0.0f;

    /**
     * locationTimeStamp and currentTimeStamp are stored separately and never compared or copied
     * into each other in this class.
     */
    @AlternateNames("locationTimeStamp")
    private long locationTimeStamp = 0;

    @AlternateNames("currentTimeStamp")
    private long currentTimeStamp = 0;

    @AlternateNames("firstLat")
    private double firstLat = 0.0;

    @AlternateNames("firstLong")
    private double firstLong = 0.0;

    @AlternateNames("tripStartTime")
    private long tripStartTime = 0;

    @AlternateNames("isFromOs")
    private boolean isFromOs;

    @AlternateNames("course")
    private float course = 0.0f;

    @AlternateNames("referenceLatPath")
    private double referenceLatPath = 0.0;

    @AlternateNames("referenceLongPath")
    private double referenceLongPath = 0.0;


    @AlternateNames("tripEndTime")
    private long tripEndTime = 0;

    /**
     * The previous fix values sit beside the current ones, but nothing here moves the current
     * position, time or speed into them, so the caller must copy them before storing a new fix.
     */
    @AlternateNames("oldLat")
    private double oldLat = 0.0;

    @AlternateNames("oldLong")
    private double oldLong = 0.0;

    @AlternateNames("oldLocationTimeStamp")
    private long oldLocationTimeStamp = 0;

    @AlternateNames("oldSpeedInMeter")
    private float oldSpeedInMeter = 0.0f;

    @AlternateNames("speedInMeter")
    private float speedInMeter = 0.0f;

    /**
     * Independent flags that start false; both can be true at the same time, since no setter
     * clears the other.
     */
    @AlternateNames("isAcceleration")
    private boolean isAcceleration = false;

    @AlternateNames("isHardBraking")
    private boolean isHardBraking = false;

    @AlternateNames("accDiff")
    private float accDiff = 0.0f;

    /**
     * Read when each instance is built, so every new model starts with that trip type until
     * setTripType replaces it.
     */
    @AlternateNames("tripType")
    private String tripType = BleProxy.TripType.NOTHING.tripType;

    /**
     * Starts as an empty string rather than null, but setUuid stores whatever it is given, null
     * included.
     */
    @AlternateNames("uuid")
    private String uuid = "";


    @AlternateNames("referenceLat400M")
    private double referenceLat400M = 0.0;

    @AlternateNames("referenceLong400M")
    private double referenceLong400M = 0.0;



    @AlternateNames("tripEndLat")
    private double tripEndLat = 0.0;

    @AlternateNames("tripEndLong")
    private double tripEndLong = 0.0;

    /**
     * Whole-number distances that start at 0, kept apart from the double-precision coordinates.
     */
    @AlternateNames("wakeUpDistance")
    private int wakeUpDistance = 0;

    @AlternateNames("tripStartDistance")
    private int tripStartDistance = 0;

    @AlternateNames("isMockTrip")
    private boolean isMockTrip = false;

    /**
     * A second trip-start position and time, kept apart from firstLat, firstLong and tripStartTime
     * and set only through their own setters.
     */
    @AlternateNames("tripStartHighSpeedLat")
    private double tripStartHighSpeedLat = 0.0;

    @AlternateNames("tripStartHighSpeedLong")
    private double tripStartHighSpeedLong = 0.0;

    @AlternateNames("tripStartHighSpeedTime")
    private long tripStartHighSpeedTime = 0;

    public final long getTripEndTime() {
        return tripEndTime;
    }

    public final int getTripStartDistance() {
        return tripStartDistance;
    }

    public final double getTripStartHighSpeedLat() {
        return tripStartHighSpeedLat;
    }

    public final double getTripStartHighSpeedLong() {
        return tripStartHighSpeedLong;
    }

    public final long getTripStartHighSpeedTime() {
        return tripStartHighSpeedTime;
    }

    public final long getTripStartTime() {
        return tripStartTime;
    }

    public final String getTripType() {
        return tripType;
    }

    public final String getUuid() {
        return uuid;
    }

    public final int getWakeUpDistance() {
        return wakeUpDistance;
    }



    public final void setAccDiff(float accDiff) {
        this.accDiff = accDiff;
    }

    public final void setAcceleration(boolean acceleration) {
        isAcceleration = acceleration;
    }

    public final void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public final void setCourse(float course) {
        this.course = course;
    }

    public final void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public final void setFirstLat(double firstLat) {
        this.firstLat = firstLat;
    }

    public final void setFirstLong(double firstLong) {
        this.firstLong = firstLong;
    }

    public final void setFromOs(boolean fromOs) {
        isFromOs = fromOs;
    }

    public final void setHardBraking(boolean hardBraking) {
        isHardBraking = hardBraking;
    }

    public final void setHasAccuracy(boolean hasAccuracy) {
        this.hasAccuracy = hasAccuracy;
    }


    public final void setHasBearing(boolean hasBearing) {
        this.hasBearing = hasBearing;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLocationTimeStamp(long locationTimeStamp) {
        this.locationTimeStamp = locationTimeStamp;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setMockTrip(boolean mockTrip) {
        isMockTrip = mockTrip;
    }

    public final void setOldLat(double oldLat) {
        this.oldLat = oldLat;
    }

    /**
     * super.clone copies every field, including altitude declared at the end; because all fields
     * are primitives or Strings, the copy and the original share no changeable state.
     */
    @Override
    public final GPSModel clone(){
        try {
            return (GPSModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning fails, the stack trace is printed and a fresh model with every default is
            // returned instead of null, so callers never get null from clone.
            e.printStackTrace();
        }
        return new GPSModel();
    }

    public final void setOldLocationTimeStamp(long oldLocationTimeStamp) {
        this.oldLocationTimeStamp = oldLocationTimeStamp;
    }

    public final float getAccuracy() {
        return accuracy;
    }

    public final void setOldLong(double oldLong) {
        this.oldLong = oldLong;
    }

    public final void setOldSpeedInMeter(float oldSpeedInMeter) {
        this.oldSpeedInMeter = oldSpeedInMeter;
    }

    public final float getCourse() {
        return course;
    }

    public final void setReferenceLat400M(double referenceLat400M) {
        this.referenceLat400M = referenceLat400M;
    }

    public final long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public final void setReferenceLatPath(double referenceLatPath) {
        this.referenceLatPath = referenceLatPath;
    }

    public final double getFirstLat() {
        return firstLat;
    }

    public final void setReferenceLong400M(double referenceLong400M) {
        this.referenceLong400M = referenceLong400M;
    }

    public final double getFirstLong() {
        return firstLong;
    }

    public final void setReferenceLongPath(double referenceLongPath) {
        this.referenceLongPath = referenceLongPath;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final void setSpeedInMeter(float speedInMeter) {
        this.speedInMeter = speedInMeter;
    }

    public final long getLocationTimeStamp() {
        return locationTimeStamp;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final void setSpeedInMiles(float speedInMiles) {
        this.speedInMiles = speedInMiles;
    }

    public final void setTripEndLat(double tripEndLat) {
        this.tripEndLat = tripEndLat;
    }

    public final long getOldLocationTimeStamp() {
        return oldLocationTimeStamp;
    }

    public final void setTripEndLong(double tripEndLong) {
        this.tripEndLong = tripEndLong;
    }

    public final float getOldSpeedInMeter() {
        return oldSpeedInMeter;
    }

    public final void setTripEndTime(long tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    public final double getReferenceLat400M() {
        return referenceLat400M;
    }

    public final void setTripStartDistance(int tripStartDistance) {
        this.tripStartDistance = tripStartDistance;
    }

    public final double getReferenceLatPath() {
        return referenceLatPath;
    }

    public final void setTripStartHighSpeedLat(double tripStartHighSpeedLat) {
        this.tripStartHighSpeedLat = tripStartHighSpeedLat;
    }

    public final double getReferenceLong400M() {
        return referenceLong400M;
    }

    public final void setTripStartHighSpeedLong(double tripStartHighSpeedLong) {
        this.tripStartHighSpeedLong = tripStartHighSpeedLong;
    }

    public final void setTripStartHighSpeedTime(long tripStartHighSpeedTime) {
        this.tripStartHighSpeedTime = tripStartHighSpeedTime;
    }

    public final double getReferenceLongPath() {
        return referenceLongPath;
    }

    public final void setTripStartTime(long tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public final float getSpeed() {
        return speed;
    }

    public final float getSpeedInMeter() {
        return speedInMeter;
    }

    public final void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public final float getSpeedInMiles() {
        return speedInMiles;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final double getTripEndLat() {
        return tripEndLat;
    }

    public final void setWakeUpDistance(int wakeUpDistance) {
        this.wakeUpDistance = wakeUpDistance;
    }

    public final double getTripEndLong() {
        return tripEndLong;
    }

    /**
     * A plain non-transient field, so it is copied by clone and written by default serialization
     * like the annotated fields above.
     */
    private double altitude = 0.0;

    public final double getAltitude() {
        return altitude;
    }

    public final void setAltitude(double altitude) {
        this.altitude = altitude;
    }
}
