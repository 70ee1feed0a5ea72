/*
 * Holds a snapshot of device power, location, permission and notification settings in nullable
 * Boolean and Byte fields, set once in the constructor from a LayoutBinding's slots. equals,
 * hashCode and toString all cover the same eleven fields in the same order, so two configs are
 * equal only when every field matches. A null field matches only null, and it adds 0 to the hash.
 */
package unnamed;

public final class DeviceConfig implements ValueObject {
    public static final Action2 POOL = new Action2(16);
    public final Boolean activityRecognitionPermGranted;
    public final Boolean autoResetPermissionsEnabled;
    public final Boolean backgroundRestricted;
    public final Boolean batteryOptimizationEnabled;
    public final Byte locationAccuracyAuthorization;
    public final Byte locationAuthorizationStatus;
    public final Byte locationMode;
    public final Boolean notificationsAllowed;
    public final Boolean powerSavingEnabled;
    public final Boolean schedulingExactAlarmsAllowed;
    public final Byte standbyBucket;

    /**
     * Each binding slot is cast to its field's type, so a slot holding another type throws
     * ClassCastException, and a null slot leaves the field null. The slot names do not match the
     * values: root feeds batteryOptimizationEnabled, leftImage feeds standbyBucket, lastView feeds
     * autoResetPermissionsEnabled, and so on as listed. Callers must fill the binding in this
     * order.
     */
    public DeviceConfig(LayoutBinding layoutBinding) {
        this.batteryOptimizationEnabled = (Boolean) layoutBinding.root;
        this.powerSavingEnabled = (Boolean) layoutBinding.secondaryLayout;
        this.backgroundRestricted = (Boolean) layoutBinding.tertiaryLayout;
        this.standbyBucket = (Byte) layoutBinding.leftImage;
        this.locationMode = (Byte) layoutBinding.editOrView;
        this.activityRecognitionPermGranted = (Boolean) layoutBinding.primaryText;
        this.notificationsAllowed = (Boolean) layoutBinding.secondaryText;
        this.locationAuthorizationStatus = (Byte) layoutBinding.tertiaryText;
        this.schedulingExactAlarmsAllowed = (Boolean) layoutBinding.quaternaryText;
        this.locationAccuracyAuthorization = (Byte) layoutBinding.quinaryText;
        this.autoResetPermissionsEnabled = (Boolean) layoutBinding.lastView;
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns false at the first field that differs, checking the fields in the same order as
        // hashCode.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof DeviceConfig)) {
            return false;
        }
        DeviceConfig deviceConfig = (DeviceConfig) obj;
        Boolean bool = this.batteryOptimizationEnabled;
        Boolean batteryOptimizationEnabled2 = deviceConfig.batteryOptimizationEnabled;
        // Same reference, including both null, counts as a match. Otherwise this side must be
        // non-null and equal, so this null against other TRUE gives false.
        if (bool != batteryOptimizationEnabled2 && (bool == null || !bool.equals(batteryOptimizationEnabled2))) {
            return false;
        }
        Boolean bool1 = this.powerSavingEnabled;
        Boolean powerSavingEnabled2 = deviceConfig.powerSavingEnabled;
        if (bool1 != powerSavingEnabled2 && (bool1 == null || !bool1.equals(powerSavingEnabled2))) {
            return false;
        }
        Boolean bool2 = this.backgroundRestricted;
        Boolean backgroundRestricted2 = deviceConfig.backgroundRestricted;
        if (bool2 != backgroundRestricted2 && (bool2 == null || !bool2.equals(backgroundRestricted2))) {
            return false;
        }
        Byte b = this.standbyBucket;
        Byte standbyBucket2 = deviceConfig.standbyBucket;
        if (b != standbyBucket2 && (b == null || !b.equals(standbyBucket2))) {
            return false;
        }
        Byte b1 = this.locationMode;
        Byte locationMode2 = deviceConfig.locationMode;
        if (b1 != locationMode2 && (b1 == null || !b1.equals(locationMode2))) {
            return false;
        }
        Boolean bool5 = this.activityRecognitionPermGranted;
        Boolean activityRecognitionPermGranted2 = deviceConfig.activityRecognitionPermGranted;
        if (bool5 != activityRecognitionPermGranted2 && (bool5 == null || !bool5.equals(activityRecognitionPermGranted2))) {
            return false;
        }
        Boolean bool6 = this.notificationsAllowed;
        Boolean notificationsAllowed2 = deviceConfig.notificationsAllowed;
        if (bool6 != notificationsAllowed2 && (bool6 == null || !bool6.equals(notificationsAllowed2))) {
            return false;
        }
        Byte b2 = this.locationAuthorizationStatus;
        Byte locationAuthorizationStatus2 = deviceConfig.locationAuthorizationStatus;
        if (b2 != locationAuthorizationStatus2 && (b2 == null || !b2.equals(locationAuthorizationStatus2))) {
            return false;
        }
        Boolean bool7 = this.schedulingExactAlarmsAllowed;
        Boolean schedulingExactAlarmsAllowed2 = deviceConfig.schedulingExactAlarmsAllowed;
        if (bool7 != schedulingExactAlarmsAllowed2 && (bool7 == null || !bool7.equals(schedulingExactAlarmsAllowed2))) {
            return false;
        }
        Byte b3 = this.locationAccuracyAuthorization;
        Byte locationAccuracyAuthorization2 = deviceConfig.locationAccuracyAuthorization;
        // The same null-aware rule as the checks above, written out as nested ifs.
        if (b3 != locationAccuracyAuthorization2) {
            if (b3 == null) {
                return false;
            }
            if (!b3.equals(locationAccuracyAuthorization2)) {
                return false;
            }
        }
        Boolean bool8 = this.autoResetPermissionsEnabled;
        Boolean autoResetPermissionsEnabled2 = deviceConfig.autoResetPermissionsEnabled;
        if (bool8 != autoResetPermissionsEnabled2) {
            if (bool8 == null) {
                return false;
            }
            if (!bool8.equals(autoResetPermissionsEnabled2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // FNV-style mix over all fields
        Boolean bool = this.batteryOptimizationEnabled;
        int i = 0;
        // The first field's hash is XORed with 16777619 and multiplied, and each later field is
        // then XORed in and multiplied by the same constant, with int overflow wrapping. A null
        // adds 0, as does Byte 0 (a Byte's hash is its value), so those two collide here even
        // though equals tells them apart.
        int i2 = ((bool == null ? 0 : bool.hashCode()) ^ 16777619) * -2128831035;
        bool = this.powerSavingEnabled;
        i2 = (i2 ^ (bool == null ? 0 : bool.hashCode())) * -2128831035;
        bool = this.backgroundRestricted;
        i2 = (i2 ^ (bool == null ? 0 : bool.hashCode())) * -2128831035;
        Byte b = this.standbyBucket;
        i2 = (i2 ^ (b == null ? 0 : b.hashCode())) * -2128831035;
        b = this.locationMode;
        i2 = (i2 ^ (b == null ? 0 : b.hashCode())) * -2128831035;
        bool = this.activityRecognitionPermGranted;
        i2 = (i2 ^ (bool == null ? 0 : bool.hashCode())) * -2128831035;
        bool = this.notificationsAllowed;
        i2 = (i2 ^ (bool == null ? 0 : bool.hashCode())) * -2128831035;
        b = this.locationAuthorizationStatus;
        i2 = (i2 ^ (b == null ? 0 : b.hashCode())) * -2128831035;
        bool = this.schedulingExactAlarmsAllowed;
        i2 = (i2 ^ (bool == null ? 0 : bool.hashCode())) * -2128831035;
        b = this.locationAccuracyAuthorization;
        i2 = (i2 ^ (b == null ? 0 : b.hashCode())) * -2128831035;
        bool = this.autoResetPermissionsEnabled;
        // The last field is folded in outside the running pattern; i stays 0 when it is null.
        if (bool != null) {
            i = bool.hashCode();
        }
        return (i ^ i2) * -2128831035;
    }

    @Override
    public final String toString() {
        // Labels use snake_case names, and null fields print as "null" through
        // StringBuilder.append.
        StringBuilder stringBuilder = new StringBuilder("DeviceConfig{");
        stringBuilder.append("battery_optimization_enabled=");
        stringBuilder.append(this.batteryOptimizationEnabled);
        stringBuilder.append(", power_saving_enabled=");
        stringBuilder.append(this.powerSavingEnabled);
        stringBuilder.append(", is_background_restricted=");
        stringBuilder.append(this.backgroundRestricted);
        stringBuilder.append(", standby_bucket=");
        stringBuilder.append(this.standbyBucket);
        stringBuilder.append(", location_mode=");
        stringBuilder.append(this.locationMode);
        stringBuilder.append(", activity_recognition_perm_granted=");
        stringBuilder.append(this.activityRecognitionPermGranted);
        stringBuilder.append(", notifications_allowed=");
        stringBuilder.append(this.notificationsAllowed);
        stringBuilder.append(", location_authorization_status=");
        stringBuilder.append(this.locationAuthorizationStatus);
        stringBuilder.append(", scheduling_exact_alarms_allowed=");
        stringBuilder.append(this.schedulingExactAlarmsAllowed);
        stringBuilder.append(", location_accuracy_authorization=");
        stringBuilder.append(this.locationAccuracyAuthorization);
        stringBuilder.append(", auto_reset_permissions_enabled=");
        stringBuilder.append(this.autoResetPermissionsEnabled);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
