/*
 * Immutable value that holds a device's status flags, its battery and disk-space state objects and
 * a list of enabled location providers. It is built once from a DeviceStatusBuilder and exposed
 * through public final fields. equals and hashCode walk the ten fields in the same order. The
 * first five fields are used directly, while the last five may be null: two nulls match, and a
 * null against a non-null value does not. A static ADAPTER instance is exposed alongside.
 */
package unnamed;

import com.dortelor.core.model.events.ThriftBool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceStatus implements ValueObject {
    public static final DeviceStatusAdapter ADAPTER = new DeviceStatusAdapter();
    public final ThriftBool accelerometerAvailable;
    public final ThriftBool airplaneModeEnabled;
    public final ThriftBool cellularServiceAvailable;
    public final ThriftBool deviceOverheated;
    /**
     * Raw List that, after construction, is either null or a read-only view over the builder's
     * ArrayList.
     */
    public final List enabledLocationProviders;
    public final ThriftBool gyroscopeAvailable;
    public final ThriftBool googlePlayServicesAvailable;
    public final ThriftBool powerSavingModeEnabled;
    public final BatteryLevelState lowBatteryLevelState;
    public final ThriftSubStructTwo lowDiskSpaceState;

    /**
     * Each builder field is taken by a cast, so it must already hold the matching type or a
     * ClassCastException is raised; the provider list must be an ArrayList or null.
     */
    public DeviceStatus(DeviceStatusBuilder builder) {
        this.accelerometerAvailable = (ThriftBool) builder.accelerometerAvailable;
        this.gyroscopeAvailable = (ThriftBool) builder.gyroscopeAvailable;
        this.powerSavingModeEnabled = (ThriftBool) builder.powerSavingModeEnabled;
        this.lowBatteryLevelState = (BatteryLevelState) builder.lowBatteryLevelState;
        this.lowDiskSpaceState = (ThriftSubStructTwo) builder.lowDiskSpaceState;
        this.deviceOverheated = (ThriftBool) builder.deviceOverheated;
        ArrayList list = (ArrayList) builder.enabledLocationProviders;
        // unmodifiableList wraps rather than copies, so later changes to the builder's list still
        // show through this field; a null list stays null.
        this.enabledLocationProviders = list == null ? null : Collections.unmodifiableList(list);
        this.airplaneModeEnabled = (ThriftBool) builder.airplaneModeEnabled;
        this.googlePlayServicesAvailable = (ThriftBool) builder.googlePlayServicesAvailable;
        this.cellularServiceAvailable = (ThriftBool) builder.cellularServiceAvailable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof DeviceStatus)) {
            return false;
        }
        DeviceStatus other = (DeviceStatus) obj;
        // For the first five fields identity short-circuits, otherwise this side's value is
        // dereferenced, so these fields are expected to be non-null on this object.
        ThriftBool accelerometer = this.accelerometerAvailable;
        ThriftBool otherAccelerometer = other.accelerometerAvailable;
        if (accelerometer != otherAccelerometer && !accelerometer.equals(otherAccelerometer)) {
            return false;
        }
        ThriftBool gyroscope = this.gyroscopeAvailable;
        ThriftBool otherGyroscope = other.gyroscopeAvailable;
        if (gyroscope != otherGyroscope && !gyroscope.equals(otherGyroscope)) {
            return false;
        }
        ThriftBool powerSaving = this.powerSavingModeEnabled;
        ThriftBool otherPowerSaving = other.powerSavingModeEnabled;
        if (powerSaving != otherPowerSaving && !powerSaving.equals(otherPowerSaving)) {
            return false;
        }
        BatteryLevelState batteryLevelState = this.lowBatteryLevelState;
        BatteryLevelState otherBatteryLevelState = other.lowBatteryLevelState;
        if (batteryLevelState != otherBatteryLevelState && !batteryLevelState.equals(otherBatteryLevelState)) {
            return false;
        }
        ThriftSubStructTwo diskSpaceState = this.lowDiskSpaceState;
        ThriftSubStructTwo otherDiskSpaceState = other.lowDiskSpaceState;
        if (diskSpaceState != otherDiskSpaceState && !diskSpaceState.equals(otherDiskSpaceState)) {
            return false;
        }
        ThriftBool overheated = this.deviceOverheated;
        ThriftBool otherOverheated = other.deviceOverheated;
        // From here on null is tolerated: two nulls pass the identity test, and a null on this
        // side against a non-null other returns false.
        if (overheated != otherOverheated && (overheated == null || !overheated.equals(otherOverheated))) {
            return false;
        }
        List providers = this.enabledLocationProviders;
        List otherProviders = other.enabledLocationProviders;
        if (providers != otherProviders && (providers == null || !providers.equals(otherProviders))) {
            return false;
        }
        ThriftBool airplaneMode = this.airplaneModeEnabled;
        ThriftBool otherAirplaneMode = other.airplaneModeEnabled;
        if (airplaneMode != otherAirplaneMode && (airplaneMode == null || !airplaneMode.equals(otherAirplaneMode))) {
            return false;
        }
        ThriftBool playServices = this.googlePlayServicesAvailable;
        ThriftBool otherPlayServices = other.googlePlayServicesAvailable;
        if (playServices != otherPlayServices && (playServices == null || !playServices.equals(otherPlayServices))) {
            return false;
        }
        ThriftBool cellular = this.cellularServiceAvailable;
        ThriftBool otherCellular = other.cellularServiceAvailable;
        // The last field decides the result directly, using the same null-tolerant rule as the
        // four before it.
        return cellular == otherCellular || (cellular != null && cellular.equals(otherCellular));
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as in equals: start from 16777619, then for each
        // field XOR in its hash and multiply by -2128831035, letting int overflow wrap. For
        // example, a first hash of 1 gives 16777619 ^ 1 = 16777618 before the first multiply.
        int hash = (((((((((16777619 ^ this.accelerometerAvailable.hashCode()) * (-2128831035)) ^ this.gyroscopeAvailable.hashCode()) * (-2128831035)) ^ this.powerSavingModeEnabled.hashCode()) * (-2128831035)) ^ this.lowBatteryLevelState.hashCode()) * (-2128831035)) ^ this.lowDiskSpaceState.hashCode()) * (-2128831035);
        ThriftBool overheated = this.deviceOverheated;
        // A null optional field XORs in 0 but still costs one multiplication, so two objects that
        // equals accepts, nulls included, hash alike.
        int withOverheated = (hash ^ (overheated == null ? 0 : overheated.hashCode())) * (-2128831035);
        List providers = this.enabledLocationProviders;
        int withProviders = (withOverheated ^ (providers == null ? 0 : providers.hashCode())) * (-2128831035);
        ThriftBool airplaneMode = this.airplaneModeEnabled;
        int withAirplaneMode = (withProviders ^ (airplaneMode == null ? 0 : airplaneMode.hashCode())) * (-2128831035);
        ThriftBool playServices = this.googlePlayServicesAvailable;
        int withPlayServices = (withAirplaneMode ^ (playServices == null ? 0 : playServices.hashCode())) * (-2128831035);
        ThriftBool cellular = this.cellularServiceAvailable;
        return (withPlayServices ^ (cellular != null ? cellular.hashCode() : 0)) * (-2128831035);
    }

    @Override
    public final String toString() {
        // Labels use snake_case field names, and null fields print as the text null through string
        // concatenation.
        return "DeviceStatus{is_accelerometer_available=" + this.accelerometerAvailable + ", is_gyroscope_available=" + this.gyroscopeAvailable + ", is_device_power_saving_mode_enabled=" + this.powerSavingModeEnabled + ", low_battery_level_state=" + this.lowBatteryLevelState + ", low_disk_space_state=" + this.lowDiskSpaceState + ", is_device_overheated=" + this.deviceOverheated + ", enabled_android_location_providers=" + this.enabledLocationProviders + ", is_airplane_mode_enabled=" + this.airplaneModeEnabled + ", is_google_play_services_available=" + this.googlePlayServicesAvailable + ", is_cellular_service_available=" + this.cellularServiceAvailable + "}";
    }
}
