/*
 * Holds a subset of the fields TripModel holds, under the same annotation names: identifiers,
 * types, score and location text, coordinates, timing, distances and flags. It has no location
 * grouping samples, path estimates, temp rider flag, API status flag or listener references. The
 * constructor sets each of its seventeen fields, and the remaining members are final getters and
 * setters that store and return values unchanged. With no listener fields, it carries only
 * strings, enums, numbers and booleans.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;

import velretor.com.blellibrary.proxy.BleProxy;

import unnamed.AlternateNames;

/**
 * No setter validates its input, so callers may store null strings or enums. Because the accessors
 * are final, a subclass cannot change that behaviour.
 */
public class TripTempModel implements Serializable {
    /**
     * Starts as EventType.NOTHING instead of null, so callers can switch on it without a null
     * check.
     */
    @AlternateNames("eventType")
    private BleProxy.EventType eventType; //Serializable

    @AlternateNames("tripUUID")
    private String tripUUID; //Serializable
    @AlternateNames("tripType")
    private BleProxy.TripType tripType; //Serializable
    @AlternateNames("driveScoreData")
    private String driveScoreData; //Serializable
    @AlternateNames("locationSamples")
    private String locationSamples; //Serializable
    /**
     * Both coordinates start at 0.0, a real point on the globe, so that value by itself does not
     * mark a position as unset.
     */
    @AlternateNames("currentLatitude")
    private double currentLatitude; //Serializable
    @AlternateNames("currentLongitude")
    private double currentLongitude; //Serializable
    /**
     * Time and distance values start at 0 and are stored as given, with no unit conversion or
     * range check.
     */
    @AlternateNames("tripStartTime")
    private long tripStartTime; //Serializable
    @AlternateNames("tripPauseTime")
    private long tripPauseTime; //Serializable
    @AlternateNames("wakeUpDistance")
    private int wakeUpDistance; //Serializable
    @AlternateNames("tripStartDistance")
    private int tripStartDistance; //Serializable
    @AlternateNames("isValidTripEnd")
    private boolean isValidTripEnd; //Serializable

    @AlternateNames("isNeedToPathEstimate")
    private boolean isNeedToPathEstimate; //Serializable
    @AlternateNames("isNeedToStartSentienceTimer")
    private boolean isNeedToStartSentienceTimer; //Serializable
    @AlternateNames("tripEndDetectTimeDiff")
    private long tripEndDetectTimeDiff; //Serializable
    @AlternateNames("isMockTrip")
    private boolean isMockTrip; //Serializable
    /**
     * Kept as text; a fresh instance reports "0", not an empty string.
     */
    @AlternateNames("currentState")
    private String currentState; //Serializable

    /**
     * The starting values match TripModel's constructor for every shared field, so a fresh
     * instance of each agrees on all common values.
     */
    public TripTempModel(){
        this.eventType = BleProxy.EventType.NOTHING;
        this.tripUUID = "";
        this.tripType = BleProxy.TripType.NOTHING;
        this.driveScoreData = "";
        this.locationSamples = "";
        this.currentLatitude = 0.0;
        this.currentLongitude = 0.0;
        this.tripStartTime = 0;
        this.tripPauseTime = 0;
        this.wakeUpDistance = 0;
        this.tripStartDistance = 0;
        this.isValidTripEnd = false;
        this.isNeedToPathEstimate = false;
        this.isNeedToStartSentienceTimer = false;
        this.tripEndDetectTimeDiff = 0;
        this.isMockTrip = false;
        this.currentState = "0";
    }

    public final void setCurrentLongitude(double currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public final void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public final void setDriveScoreData(String driveScoreData) {
        this.driveScoreData = driveScoreData;
    }

    public final void setEventType(BleProxy.EventType eventType) {
        this.eventType = eventType;
    }

    public final void setLocationSamples(String locationSamples) {
        this.locationSamples = locationSamples;
    }

    public final void setMockTrip(boolean mockTrip) {
        isMockTrip = mockTrip;
    }

    public final void setNeedToPathEstimate(boolean needToPathEstimate) {
        isNeedToPathEstimate = needToPathEstimate;
    }

    public final void setNeedToStartSentienceTimer(boolean needToStartSentienceTimer) {
        isNeedToStartSentienceTimer = needToStartSentienceTimer;
    }

    public final void setTripEndDetectTimeDiff(long tripEndDetectTimeDiff) {
        this.tripEndDetectTimeDiff = tripEndDetectTimeDiff;
    }

    public final void setTripPauseTime(long tripPauseTime) {
        this.tripPauseTime = tripPauseTime;
    }

    public final void setTripStartDistance(int tripStartDistance) {
        this.tripStartDistance = tripStartDistance;
    }

    public final void setTripStartTime(long tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public final void setTripType(BleProxy.TripType tripType) {
        this.tripType = tripType;
    }

    public final void setTripUUID(String tripUUID) {
        this.tripUUID = tripUUID;
    }

    public final void setValidTripEnd(boolean validTripEnd) {
        isValidTripEnd = validTripEnd;
    }

    public final void setWakeUpDistance(int wakeUpDistance) {
        this.wakeUpDistance = wakeUpDistance;
    }

    public final double getCurrentLatitude() {
        return currentLatitude;
    }

    public final double getCurrentLongitude() {
        return currentLongitude;
    }

    public final String getCurrentState() {
        return currentState;
    }

    public final String getDriveScoreData() {
        return driveScoreData;
    }

    public final BleProxy.EventType getEventType() {
        return eventType;
    }

    public final String getLocationSamples() {
        return locationSamples;
    }

    public final long getTripEndDetectTimeDiff() {
        return tripEndDetectTimeDiff;
    }

    public final long getTripPauseTime() {
        return tripPauseTime;
    }

    public final int getTripStartDistance() {
        return tripStartDistance;
    }

    public final long getTripStartTime() {
        return tripStartTime;
    }

    public final BleProxy.TripType getTripType() {
        return tripType;
    }

    public final String getTripUUID() {
        return tripUUID;
    }

    public final int getWakeUpDistance() {
        return wakeUpDistance;
    }

    public final boolean isMockTrip() {
        return isMockTrip;
    }

    public final boolean isNeedToPathEstimate() {
        return isNeedToPathEstimate;
    }

    public final boolean isNeedToStartSentienceTimer() {
        return isNeedToStartSentienceTimer;
    }

    public final boolean isValidTripEnd() {
        return isValidTripEnd;
    }

    /**
     * Latitude and longitude are set by separate calls, so the pair is consistent only after both
     * have run.
     */
    public final void setCurrentLatitude(double currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

}
