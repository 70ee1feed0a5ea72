/*
 * An immutable snapshot of nine app and device values, seven as ThriftBool flags and two as Byte,
 * copied once from a builder. equals and hashCode treat the first three fields as required and the
 * last six as optional: both dereference the first three without a null check and guard the rest.
 * toString prints every field.
 */
package unnamed;

import com.dortelor.core.model.thrift.ThriftBool;

public final class AppStatus implements ValueObject {
    /**
     * Single shared adapter instance, created when the class loads.
     */
    public final static AppStatusAdapter ADAPTER = new AppStatusAdapter();

    public final Byte locationAuthorizationStatus;
    public final ThriftBool isPreciseLocationGranted;
    public final ThriftBool isActivityRecognitionGranted;
    public final ThriftBool isBatteryOptimizationEnabled;
    public final ThriftBool isBackgroundProcessingRestricted;
    public final ThriftBool isAlarmSchedulingEnabled;
    public final Byte appStandbyBucket;
    public final ThriftBool isDiskQuotaLow;
    public final ThriftBool isBackgroundRefreshEnabled;

    /**
     * No field is validated or defaulted, so a null in the builder stays null here. equals and
     * hashCode accept that only for the last six fields.
     */
    public AppStatus(AppStatusBuilder builder) {
        this.locationAuthorizationStatus = (Byte) builder.locationAuthorizationStatus;
        this.isPreciseLocationGranted = (ThriftBool) builder.isPreciseLocationGranted;
        this.isActivityRecognitionGranted = (ThriftBool) builder.isActivityRecognitionGranted;
        this.isBatteryOptimizationEnabled = (ThriftBool) builder.isBatteryOptimizationEnabled;
        this.isBackgroundProcessingRestricted = (ThriftBool) builder.isBackgroundProcessingRestricted;
        this.isAlarmSchedulingEnabled = (ThriftBool) builder.isAlarmSchedulingEnabled;
        this.appStandbyBucket = (Byte) builder.appStandbyBucket;
        this.isDiskQuotaLow = (ThriftBool) builder.isDiskQuotaLow;
        this.isBackgroundRefreshEnabled = (ThriftBool) builder.isBackgroundRefreshEnabled;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. Because of the
     * nesting, each later check runs only after all earlier ones passed.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AppStatus)) {
            return false;
        }
        AppStatus that = (AppStatus) obj;
        // These first three fields have no null guard. Identical references, including both null,
        // match; otherwise this side's value is dereferenced, so it must be non-null.
        if (this.locationAuthorizationStatus == that.locationAuthorizationStatus || this.locationAuthorizationStatus.equals(that.locationAuthorizationStatus)) {
            if (this.isPreciseLocationGranted == that.isPreciseLocationGranted || this.isPreciseLocationGranted.equals(that.isPreciseLocationGranted)) {
                // Has the same effect as the nested ifs around it: different references that are
                // not equal end the comparison.
                if (this.isActivityRecognitionGranted != that.isActivityRecognitionGranted && !this.isActivityRecognitionGranted.equals(that.isActivityRecognitionGranted)) {
                    return false;
                }
                // From here on each field tolerates null: two nulls match by identity, and a null
                // on this side only yields false through the short-circuited null check.
                if (this.isBatteryOptimizationEnabled == that.isBatteryOptimizationEnabled || (this.isBatteryOptimizationEnabled != null && this.isBatteryOptimizationEnabled.equals(that.isBatteryOptimizationEnabled))) {
                    if (this.isBackgroundProcessingRestricted == that.isBackgroundProcessingRestricted || (this.isBackgroundProcessingRestricted != null && this.isBackgroundProcessingRestricted.equals(that.isBackgroundProcessingRestricted))) {
                        if (this.isAlarmSchedulingEnabled == that.isAlarmSchedulingEnabled || (this.isAlarmSchedulingEnabled != null && this.isAlarmSchedulingEnabled.equals(that.isAlarmSchedulingEnabled))) {
                            if (this.appStandbyBucket == that.appStandbyBucket || (this.appStandbyBucket != null && this.appStandbyBucket.equals(that.appStandbyBucket))) {
                                if (this.isDiskQuotaLow == that.isDiskQuotaLow || (this.isDiskQuotaLow != null && this.isDiskQuotaLow.equals(that.isDiskQuotaLow))) {
                                    if (this.isBackgroundRefreshEnabled == that.isBackgroundRefreshEnabled || (this.isBackgroundRefreshEnabled != null && this.isBackgroundRefreshEnabled.equals(that.isBackgroundRefreshEnabled))) {
                                        return true;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Folds the fields in declaration order. It starts from the first field's hash XOR a constant,
     * then repeatedly multiplies by a second constant and XORs in the next hash, ending with one
     * more multiply. Null optional fields add 0, and int overflow simply wraps.
     */
    public int hashCode() {
        return (((((((((((((((((this.locationAuthorizationStatus.hashCode() ^ 16777619) * -2128831035) ^ this.isPreciseLocationGranted.hashCode()) * -2128831035) ^ this.isActivityRecognitionGranted.hashCode()) * -2128831035) ^ (this.isBatteryOptimizationEnabled == null ? 0 : this.isBatteryOptimizationEnabled.hashCode())) * -2128831035) ^ (this.isBackgroundProcessingRestricted == null ? 0 : this.isBackgroundProcessingRestricted.hashCode())) * -2128831035) ^ (this.isAlarmSchedulingEnabled == null ? 0 : this.isAlarmSchedulingEnabled.hashCode())) * -2128831035) ^ (this.appStandbyBucket == null ? 0 : this.appStandbyBucket.hashCode())) * -2128831035) ^ (this.isDiskQuotaLow == null ? 0 : this.isDiskQuotaLow.hashCode())) * -2128831035) ^ (this.isBackgroundRefreshEnabled == null ? 0 : this.isBackgroundRefreshEnabled.hashCode())) * -2128831035;
    }

    /**
     * Keys are snake_case names that differ from the Java field names, and null fields print as
     * null.
     */
    public String toString() {
        return "AppStatus{location_authorization_status=" + this.locationAuthorizationStatus + ", is_precise_location_permission_granted=" + this.isPreciseLocationGranted + ", is_activity_recognition_permission_granted=" + this.isActivityRecognitionGranted + ", is_android_battery_optimization_enabled=" + this.isBatteryOptimizationEnabled + ", is_android_background_app_processing_restricted=" + this.isBackgroundProcessingRestricted + ", is_android_alarm_scheduling_enabled=" + this.isAlarmSchedulingEnabled + ", android_app_standby_bucket=" + this.appStandbyBucket + ", is_disk_quota_low=" + this.isDiskQuotaLow + ", is_background_refresh_enabled=" + this.isBackgroundRefreshEnabled + "}";
    }
}
