/*
 * Holds an immutable pair of settings: a location fix interval in seconds and a map from sensors
 * to frequencies in hertz, both filled from a builder. The constructor wraps the builder's map in
 * an unmodifiable view, so the map can't be modified through this object. equals, hashCode and
 * toString all read the same two fields, which keeps equal objects hashing alike.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class AppForegroundSessionConfiguration implements ValueObject {
    public static final AppForegroundSessionConfigurationAdapter ADAPTER = new AppForegroundSessionConfigurationAdapter();
    public final Short locationFixIntervalSeconds;
    public final Map enabledSensorsAndFrequenciesHertz;

    public AppForegroundSessionConfiguration(AppForegroundSessionConfigurationBuilder builder) {
        this.locationFixIntervalSeconds = builder.locationFixIntervalSeconds;
        this.enabledSensorsAndFrequenciesHertz = Collections.unmodifiableMap(builder.enabledSensorsAndFrequenciesHertz);
    }

    @Override
    public final boolean equals(Object other) {
        Map sensors;
        Map otherSensors;
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof AppForegroundSessionConfiguration)) {
            return false;
        }
        AppForegroundSessionConfiguration that = (AppForegroundSessionConfiguration) other;
        Short interval = this.locationFixIntervalSeconds;
        Short otherInterval = that.locationFixIntervalSeconds;
        // Each field matches when both sides hold the same reference or the references are equal
        // by equals; any one field that differs makes the result false.
        if ((interval != otherInterval && !interval.equals(otherInterval)) || ((sensors = this.enabledSensorsAndFrequenciesHertz) != (otherSensors = that.enabledSensorsAndFrequenciesHertz) && !sensors.equals(otherSensors))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The interval hash is XORed with 16777619 and multiplied by -2128831035. That result is
        // then XORed with the map hash and multiplied by the same value again, so a change in
        // either field shifts the final hash.
        return (((this.locationFixIntervalSeconds.hashCode() ^ 16777619) * (-2128831035)) ^ this.enabledSensorsAndFrequenciesHertz.hashCode()) * (-2128831035);
    }

    @Override
    public final String toString() {
        // The prefix and the interval are built here; MiscUtils.appendMapAndString adds the map
        // and the closing "}".
        return MiscUtils.appendMapAndString(new StringBuilder("AppForegroundSessionConfiguration{location_fix_interval_seconds=").append(this.locationFixIntervalSeconds).append(", enabled_sensors_and_frequencies_hertz="), this.enabledSensorsAndFrequenciesHertz, "}");
    }
}
