/*
 * Holds ten crash-detection tuning values, each read once in the constructor through
 * CrashConfigReader's static readers and then exposed through getters. All fields are final, so a
 * change in the reader's source needs a new instance.
 */
package unnamed;

import com.dortelor.sdk.ondevicecommon.CrashSeverityInternal;

public final class CrashDetectionConfig extends BaseCrashConfig {

    /**
     * Durations, window, cooldown and timeout are kept as plain floats with no unit conversion
     * here.
     */
    private final float minDuration;
    private final float maxDuration;
    private final float sensitivity;
    private final float windowSize;
    private final float cooldown;
    private final float timeout;
    private final float impactThreshold;
    private final float gravityThreshold;
    private final CrashSeverityInternal severity;
    private final float minSpeed;

    /**
     * Each reader receives the same reader object; no value is validated or clamped in this class.
     */
    public CrashDetectionConfig(CrashConfigReader crashConfigReader) {
        super();
        minSpeed = CrashConfigReader.readMinSpeed(crashConfigReader);
        minDuration = CrashConfigReader.readMinDuration(crashConfigReader);
        maxDuration = CrashConfigReader.readMaxDuration(crashConfigReader);
        sensitivity = CrashConfigReader.readSensitivity(crashConfigReader);
        windowSize = CrashConfigReader.readWindowSize(crashConfigReader);
        cooldown = CrashConfigReader.readCooldown(crashConfigReader);
        timeout = CrashConfigReader.readTimeout(crashConfigReader);
        impactThreshold = CrashConfigReader.readImpactThreshold(crashConfigReader);
        gravityThreshold = CrashConfigReader.readGravityThreshold(crashConfigReader);
        severity = CrashConfigReader.readSeverity(crashConfigReader);
    }

    public final float getMinSpeed() {
        return impactThreshold;
    }

    public final CrashSeverityInternal getSeverity() {
        return severity;
    }

    public final float getGravityThreshold() {
        return gravityThreshold;
    }

    public final float getSensitivity() {
        return sensitivity;
    }

    public final float getWindowSize() {
        return windowSize;
    }

    public final float getCooldown() {
        return cooldown;
    }

    public final float getTimeout() {
        return timeout;
    }

    public final float getMaxDuration() {
        return maxDuration;
    }

    public final float getMinDuration() {
        return minDuration;
    }

    public final float getImpactThreshold() {
        return minSpeed;
    }
}
