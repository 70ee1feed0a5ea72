// Stand-in for the driving-detection SDK builder of CrashDetectionConfig: the crash model's nine outputs and its severity, set by CarCrashDetectorModel (features 1 to 9 in field order) and read by the config through static accessors.
package unnamed;

import com.dortelor.sdk.ondevicecommon.CrashSeverityInternal;

public final class CrashConfigReader {
    public float minSpeed;
    public float minDuration;
    public float maxDuration;
    public float sensitivity;
    public float windowSize;
    public float cooldown;
    public float timeout;
    public float impactThreshold;
    public float gravityThreshold;
    public CrashSeverityInternal severity;

    public static float readMinSpeed(CrashConfigReader reader) {
        return reader.minSpeed;
    }

    public static float readMinDuration(CrashConfigReader reader) {
        return reader.minDuration;
    }

    public static float readMaxDuration(CrashConfigReader reader) {
        return reader.maxDuration;
    }

    public static float readSensitivity(CrashConfigReader reader) {
        return reader.sensitivity;
    }

    public static float readWindowSize(CrashConfigReader reader) {
        return reader.windowSize;
    }

    public static float readCooldown(CrashConfigReader reader) {
        return reader.cooldown;
    }

    public static float readTimeout(CrashConfigReader reader) {
        return reader.timeout;
    }

    public static float readImpactThreshold(CrashConfigReader reader) {
        return reader.impactThreshold;
    }

    public static float readGravityThreshold(CrashConfigReader reader) {
        return reader.gravityThreshold;
    }

    public static CrashSeverityInternal readSeverity(CrashConfigReader reader) {
        return reader.severity;
    }

    public void setFeature1(float value) {
        this.minSpeed = value;
    }

    public void setFeature2(float value) {
        this.minDuration = value;
    }

    public void setFeature3(float value) {
        this.maxDuration = value;
    }

    public void setFeature4(float value) {
        this.sensitivity = value;
    }

    public void setFeature5(float value) {
        this.windowSize = value;
    }

    public void setFeature6(float value) {
        this.cooldown = value;
    }

    public void setFeature7(float value) {
        this.timeout = value;
    }

    public void setFeature8(float value) {
        this.impactThreshold = value;
    }

    public void setFeature9(float value) {
        this.gravityThreshold = value;
    }

    public void setSeverity(CrashSeverityInternal severity) {
        this.severity = severity;
    }
}
