/*
 * Mutable holder for the maximum, minimum and average of speed, acceleration and gyroscope
 * readings, plus a severity. Values are written through instance setters and read through static
 * getters that take the instance, so passing null to a getter throws NullPointerException. No
 * setter checks its value or relates it to the others.
 */
package unnamed;

import com.dortelor.sdk.ondevicecommon.CrashSeverityInternal;

/**
 * A simple container of crash statistics and the resulting severity.
 */
public class CrashStats {

    /**
     * All nine statistics start at 0f and keep whatever was last set; nothing keeps max at least
     * min or the average between them.
     */
    private float maxSpeed;
    private float minSpeed;
    private float avgSpeed;

    private float maxAccel;
    private float minAccel;
    private float avgAccel;

    private float maxGyro;
    private float minGyro;
    private float avgGyro;

    /**
     * Stays INVALID until setSeverity is called; setSeverity stores null just as it is given.
     */
    private CrashSeverityInternal severity = CrashSeverityInternal.INVALID;

    public CrashStats() {
    }

    /**
     * Static like every getter here, so callers pass the instance explicitly.
     */
    public static float getMaxSpeed(CrashStats stats) {
        return stats.maxSpeed;
    }

    public final void setMaxSpeed(float speed) {
        this.maxSpeed = speed;
    }

    public static float getMinSpeed(CrashStats stats) {
        return stats.minSpeed;
    }

    public final void setMinSpeed(float speed) {
        this.minSpeed = speed;
    }

    public static float getAvgSpeed(CrashStats stats) {
        return stats.avgSpeed;
    }

    public final void setAvgSpeed(float speed) {
        this.avgSpeed = speed;
    }

    public static float getMaxAccel(CrashStats stats) {
        return stats.maxAccel;
    }

    public final void setMaxAccel(float accel) {
        this.maxAccel = accel;
    }

    public static float getMinAccel(CrashStats stats) {
        return stats.minAccel;
    }

    public final void setMinAccel(float accel) {
        this.minAccel = accel;
    }

    public static float getAvgAccel(CrashStats stats) {
        return stats.avgAccel;
    }

    public final void setAvgAccel(float accel) {
        this.avgAccel = accel;
    }

    public static float getMaxGyro(CrashStats stats) {
        return stats.maxGyro;
    }

    public final void setMaxGyro(float gyro) {
        this.maxGyro = gyro;
    }

    public static float getMinGyro(CrashStats stats) {
        return stats.minGyro;
    }

    public final void setMinGyro(float gyro) {
        this.minGyro = gyro;
    }

    public static float getAvgGyro(CrashStats stats) {
        return stats.avgGyro;
    }

    public final void setAvgGyro(float gyro) {
        this.avgGyro = gyro;
    }

    /**
     * Returns INVALID for an instance whose setSeverity was never called.
     */
    public static CrashSeverityInternal getSeverity(CrashStats stats) {
        return stats.severity;
    }

    public final void setSeverity(
            CrashSeverityInternal severity) {
        this.severity = severity;
    }
}
