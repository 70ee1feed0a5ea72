// Stand-in for the driving-detection SDK builder of CrashDetectionConfig: the crash model's nine outputs and its severity, read by the config through static accessors.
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
}
