/*
 * Holds the state of one trip as a mutable bean. It stores identifiers, trip and event type, score
 * and location sample text, the latest coordinates, timing and distance values, and a set of
 * flags. The constructor gives most fields a neutral starting value. The other members store and
 * return values with no checks, so callers may pass null, negative or out-of-range values. It also
 * keeps two listener references, phoneUsage and callback; each can only be set from a
 * TripTtsManager but is read back as a wider listener type.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;

import velretor.com.blellibrary.proxy.BleProxy;

import unnamed.ProxyEventListener;
import unnamed.TripEventListener;
import unnamed.AlternateNames;
import unnamed.TripTtsManager;

/**
 * Every accessor is final, so a subclass cannot change how a value is stored or returned. No
 * equals or hashCode is declared, so two instances compare by identity.
 */
public class TripModel implements Serializable {
    /**
     * Starts as EventType.NOTHING rather than null, so a switch on it is safe until someone calls
     * setEventType(null).
     */
    @AlternateNames("eventType")
    private BleProxy.EventType eventType; //Serializable

    @AlternateNames("tripUUID")
    private String tripUUID; //Serializable
    @AlternateNames("tripType")
    private BleProxy.TripType tripType; //Serializable
    @AlternateNames("driveScoreData")
    private String driveScoreData; //Serializable
    /**
     * Sample data is kept as one String rather than a list; the constructor starts it and
     * locationGroupingSamples as empty strings, not null.
     */
    @AlternateNames("locationSamples")
    private String locationSamples; //Serializable
    @AlternateNames("locationGroupingSamples")
    private String locationGroupingSamples; //Serializable
    /**
     * Latitude and longitude both start at 0.0, which is also a valid point on the globe, so that
     * value alone cannot tell an unset position from a real one.
     */
    @AlternateNames("currentLatitude")
    private double currentLatitude; //Serializable
    @AlternateNames("currentLongitude")
    private double currentLongitude; //Serializable
    /**
     * Time and distance values start at 0 and are stored exactly as given, with no unit conversion
     * or range check.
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
     * Kept as a String, not a number or enum; a model nobody has touched reports the text "0", not
     * an empty string.
     */
    @AlternateNames("currentState")
    private String currentState; //Serializable
    /**
     * The constructor sets neither estimate and the class has no setter for them, so after
     * construction both getters return the Java default 0.0.
     */
    @AlternateNames("estimateDistance")
    private double estimateDistance; //Serializable
    @AlternateNames("estimateDuration")
    private double estimateDuration; //Serializable
    /**
     * Left out of the constructor, so it starts at the Java default false.
     */
    @AlternateNames("isTempRider")
    private boolean isTempRider; //Serializable
    /**
     * Starts false; the only method here that writes it is resetNeedToPathEstimateAPIStatus, which
     * also writes false.
     */
    @AlternateNames("isNeedToPathEstimateAPIStatus")
    private boolean isNeedToPathEstimateAPIStatus ; //Serializable
    /**
     * Declared as TripEventListener, but setPhoneUsage takes a TripTtsManager, so TripTtsManager
     * must be a TripEventListener for this to compile; it stays null until that setter runs.
     */
    @AlternateNames("phoneUsage")
    private TripEventListener phoneUsage;

    /**
     * Returns null until setCallback has been called, because the constructor leaves callback
     * unset.
     */
    public final ProxyEventListener getCallback() {
        return callback;
    }

    /**
     * The parameter is narrower than the field, so only a TripTtsManager, which must therefore
     * also be a ProxyEventListener, can be stored; passing null clears it.
     */
    public final void setCallback(TripTtsManager callback) {
        this.callback = callback;
    }

    @AlternateNames("callback")
    private ProxyEventListener callback;

    public TripModel(){
        this.eventType = BleProxy.EventType.NOTHING;
        this.tripUUID = "";
        this.tripType = BleProxy.TripType.NOTHING;
        this.driveScoreData = "";
        this.locationSamples = "";
        this.locationGroupingSamples = "";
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
        this.isNeedToPathEstimateAPIStatus = false;
    }

    public final void setPhoneUsage(TripTtsManager phoneUsage) {
        this.phoneUsage = phoneUsage;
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

    public final void setTempRider(boolean tempRider) {
        isTempRider = tempRider;
    }

    public final void setLocationGroupingSamples(String locationGroupingSamples) {
        this.locationGroupingSamples = locationGroupingSamples;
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

    public final void resetNeedToPathEstimateAPIStatus() {
        isNeedToPathEstimateAPIStatus = false;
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

    public final double getEstimateDistance() {
        return estimateDistance;
    }

    public final double getEstimateDuration() {
        return estimateDuration;
    }

    public final BleProxy.EventType getEventType() {
        return eventType;
    }

    public final String getLocationGroupingSamples() {
        return locationGroupingSamples;
    }

    public final String getLocationSamples() {
        return locationSamples;
    }

    public final TripEventListener getPhoneUsage() {
        return phoneUsage;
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

    public final boolean isNeedToPathEstimateAPIStatus() {
        return isNeedToPathEstimateAPIStatus;
    }

    public final boolean isNeedToStartSentienceTimer() {
        return isNeedToStartSentienceTimer;
    }

    public final boolean isTempRider() {
        return isTempRider;
    }

    public final boolean isValidTripEnd() {
        return isValidTripEnd;
    }

    /**
     * Latitude and longitude are written by separate calls, so the stored pair matches one
     * position only after both setters have run.
     */
    public final void setCurrentLatitude(double currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

}
