/*
 * Serves two roles under one kind field. The two view constructors make a view binding of kind 0
 * or kind 1, and getRoot returns the stored root. The int constructor leaves every view field null
 * and accepts any kind. For kinds 8 and 9 the caller fills the struct fields, and build passes
 * this object to the DeviceStatus or RecordBatch constructor. build throws for every other kind,
 * including the binding kinds 0 and 1.
 */
package unnamed;

import android.view.View;

/**
 * Holds the views of one of two screens, under their ids: the favourite place screen (11 views,
 * kind 0) or the driving log screen (10 views, kind 1). Fields are typed Object; callers cast them
 * to the view they expect.
 */
public final class DeviceStatusBuilder implements ViewBinding {

    /**
     * Final and fixed by the constructor: 0 or 1 depending on which view constructor runs, or
     * whatever value is passed to the int constructor.
     */
    public final int kind;
    public Object root;
    public Object frmMainMap;
    /**
     * Shared by both view kinds, and each view constructor sets it.
     */
    public Object imgBack;
    public Object imgEditLocationName;
    public Object imgLocation;
    public Object imgMapSelection;
    public Object lnrDirection;
    public Object lnrMainLayout;
    public Object lnrNearExplore;
    public Object txtAddress;
    public Object txtLocationName;
    public Object imgAutoTripLogging;
    public Object imgComplaintDrivingLog;
    public Object imgDrivingLog;
    public Object imgSkillEnhancement;
    public Object lnrWatchVideo;
    public Object txtDesc2;
    public Object txtDesc3;
    public Object txtDesc4;

    /**
     * Every other field stays null here, so getRoot returns null for objects made this way.
     */
    public DeviceStatusBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * The fields that belong only to the driving log kind stay null.
     */
    public DeviceStatusBuilder(View root, View frmMainMap, View imgBack, View imgEditLocationName,
            View imgLocation, View imgMapSelection, View lnrDirection, View lnrMainLayout,
            View lnrNearExplore, View txtAddress, View txtLocationName) {
        this.kind = 0;
        this.root = root;
        this.frmMainMap = frmMainMap;
        this.imgBack = imgBack;
        this.imgEditLocationName = imgEditLocationName;
        this.imgLocation = imgLocation;
        this.imgMapSelection = imgMapSelection;
        this.lnrDirection = lnrDirection;
        this.lnrMainLayout = lnrMainLayout;
        this.lnrNearExplore = lnrNearExplore;
        this.txtAddress = txtAddress;
        this.txtLocationName = txtLocationName;
    }

    /**
     * The fields that belong only to the favourite place kind stay null.
     */
    public DeviceStatusBuilder(View root, View imgAutoTripLogging, View imgBack,
            View imgComplaintDrivingLog, View imgDrivingLog, View imgSkillEnhancement,
            View lnrWatchVideo, View txtDesc2, View txtDesc3, View txtDesc4) {
        this.kind = 1;
        this.root = root;
        this.imgAutoTripLogging = imgAutoTripLogging;
        this.imgBack = imgBack;
        this.imgComplaintDrivingLog = imgComplaintDrivingLog;
        this.imgDrivingLog = imgDrivingLog;
        this.imgSkillEnhancement = imgSkillEnhancement;
        this.lnrWatchVideo = lnrWatchVideo;
        this.txtDesc2 = txtDesc2;
        this.txtDesc3 = txtDesc3;
        this.txtDesc4 = txtDesc4;
    }

    @Override
    public View getRoot() {
        // root is stored as Object, so a root that is not a View throws a ClassCastException here.
        return (View) root;
    }

    // Kind 8 builds DeviceStatus (DeviceStatusAdapter), kind 9 RecordBatch (ProtoCodec).
    public Object enabledLocationProviders;
    public Object airplaneModeEnabled;
    public Object googlePlayServicesAvailable;
    public Object cellularServiceAvailable;
    public Object accelerometerAvailable;
    public Object gyroscopeAvailable;
    public Object powerSavingModeEnabled;
    public Object lowBatteryLevelState;
    public Object lowDiskSpaceState;
    public Object deviceOverheated;
    /**
     * These fields use boxed types, so one the caller never sets is null rather than zero.
     */
    public Long timestamp;
    public Object metric;
    public Object status;
    public Object labels;
    public Short minLevel;
    public Short maxLevel;
    public Short limit;
    public Short offset;
    public Byte flag;
    public String label;

    public Object build() {
        switch (kind) {
            case 8:
                return new DeviceStatus(this);
            case 9:
                return new RecordBatch(this);
            // For example, kind 0 throws with the message "No struct for builder kind 0".
            default:
                throw new UnsupportedOperationException("No struct for builder kind " + kind);
        }
    }
}
