/*
 * Holds the state of one SOS event: alarm and API status enums, launch time, start position and
 * accuracy, a trail of locations, type, alarm id, a flag, and two listener references. Getters
 * hand back the stored objects directly, and setters store their arguments without copying. So the
 * list from getSosLocations is the model's own list, and adding points to it changes the model.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import velretor.com.blellibrary.proxy.BleProxy;

import unnamed.AlternateNames;
import unnamed.TripLocationManager;
import unnamed.SosStatusListener;
import unnamed.TripStateListener;

public class SosModel implements Serializable {

    /**
     * Both status fields start at their "none" values until a setter replaces them.
     */
    @AlternateNames("soSStatus")
    private BleProxy.SoSStatus soSStatus = BleProxy.SoSStatus.SOS_NONE;

    /**
     * Stays 0 until setSosLaunchedTimeStamp is called.
     */
    @AlternateNames("sosLaunchedTimeStamp")
    private long sosLaunchedTimeStamp;

    @AlternateNames("sosCancelUI")
    private TripStateListener sosCancelUI;

    @AlternateNames("sosCloudResponseCallback")
    private SosStatusListener sosCloudResponseCallback;

    /**
     * Starts as an empty list, so getSosLocations never returns null unless setSosLocations is
     * called with null.
     */
    @AlternateNames("sosLocations")
    private List<SOSLocations> sosLocations = new ArrayList<>();

    @AlternateNames("startLatitude")
    private double startLatitude;

    @AlternateNames("startLongitude")
    private double startLongitude;

    @AlternateNames("startAccuracy")
    private float startAccuracy = 0f;

    @AlternateNames("soSAPIStatus")
    private BleProxy.SoSAPIStatus soSAPIStatus = BleProxy.SoSAPIStatus.NONE;

    /**
     * Starts at -1 until a type is set.
     */
    @AlternateNames("sosType")
    private int sosType = -1;

    @AlternateNames("alarm_id")
    private String alarmId = "";

    @AlternateNames("isNoonLightEnabled")
    private boolean isNoonLightEnabled = false;

    public final String getAlarmId() {
        return alarmId;
    }

    public final BleProxy.SoSAPIStatus getSoSAPIStatus() {
        return soSAPIStatus;
    }

    public final BleProxy.SoSStatus getSoSStatus() {
        return soSStatus;
    }

    public final TripStateListener getSosCancelUI() {
        return sosCancelUI;
    }

    public final SosStatusListener getSosCloudResponseCallback() {
        return sosCloudResponseCallback;
    }

    public final long getSosLaunchedTimeStamp() {
        return sosLaunchedTimeStamp;
    }

    public final List<SOSLocations> getSosLocations() {
        return sosLocations;
    }

    public final int getSosType() {
        return sosType;
    }

    public final float getStartAccuracy() {
        return startAccuracy;
    }

    public final double getStartLatitude() {
        return startLatitude;
    }

    public final double getStartLongitude() {
        return startLongitude;
    }

    public final boolean isNoonLightEnabled() {
        return isNoonLightEnabled;
    }

    public final void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public final void setNoonLightEnabled(boolean noonLightEnabled) {
        isNoonLightEnabled = noonLightEnabled;
    }

    public final void setSoSAPIStatus(BleProxy.SoSAPIStatus soSAPIStatus) {
        this.soSAPIStatus = soSAPIStatus;
    }

    public final void setSoSStatus(BleProxy.SoSStatus soSStatus) {
        this.soSStatus = soSStatus;
    }

    /**
     * This takes a TripLocationManager but stores it as a TripStateListener, so only a handler of
     * that kind can be set here.
     */
    public final void setSosCancelUI(TripLocationManager sosCancelUI) {
        this.sosCancelUI = sosCancelUI;
    }

    /**
     * The argument is stored in a SosStatusListener field, so only a TripLocationManager can be
     * registered here, as with setSosCancelUI.
     */
    public final void setSosCloudResponseCallback(TripLocationManager sosCloudResponseCallback) {
        this.sosCloudResponseCallback = sosCloudResponseCallback;
    }

    public final void setSosLaunchedTimeStamp(long sosLaunchedTimeStamp) {
        this.sosLaunchedTimeStamp = sosLaunchedTimeStamp;
    }

    /**
     * Replaces the list rather than copying into it, so later changes the caller makes to its own
     * list show up in the model.
     */
    public final void setSosLocations(ArrayList<SOSLocations> sosLocations) {
        this.sosLocations = sosLocations;
    }

    public final void setSosType(int sosType) {
        this.sosType = sosType;
    }

    public final void setStartAccuracy(float startAccuracy) {
        this.startAccuracy = startAccuracy;
    }

    public final void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public final void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }
}
