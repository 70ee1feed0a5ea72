/*
 * An immutable snapshot of one crash-detection outcome: prediction, peak time, location,
 * magnitude, speed at impact, delta-v, confidence, model list, detection state and severity.
 * Callers fill a mutable CrashResultBuilder through its setters and then pass it to the
 * CrashResult constructor. The constructor copies every value out through the builder's static
 * accessors. Because all values are read at construction time, later builder changes do not alter
 * a CrashResult already made. isCrashPredicted is the one method that derives a value instead of
 * returning a field.
 */
package unnamed;

import android.location.Location;

import androidx.annotation.NonNull;

import com.dortelor.sdk.crashdetection.api.CrashDetectionState;
import com.dortelor.sdk.ondevicecommon.CrashSeverityInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashResult
{
    /**
     * Every field is set once in the constructor, so a CrashResult does not change after it is
     * built.
     */
    private final float confidence;
    private final CrashDetectionState crashDetectionState;
    private final CrashSeverityInternal crashSeverity;
    private final float deltaV;
    private final Location location;
    private final float magnitude;
    /**
     * The same list object the builder held. It is either the builder's default empty list or the
     * copy made in setModels.
     */
    private final List<VersionedId> models;
    private final long peakTime;
    private final float prediction;
    private final float speedAtImpact;

    /**
     * Reads each value from the builder through its static getters. Fields never set on the
     * builder arrive as their defaults: 0 for the numbers, null for state and severity, a fresh
     * Location, and an empty model list.
     */
    public CrashResult(CrashResult.CrashResultBuilder crashResultBuilder)
    {
        this.prediction = CrashResult.CrashResultBuilder.getPrediction(crashResultBuilder);
        this.peakTime = CrashResult.CrashResultBuilder.getPeakTime(crashResultBuilder);
        this.location = CrashResult.CrashResultBuilder.getLocation(crashResultBuilder);
        this.magnitude = CrashResult.CrashResultBuilder.getMagnitude(crashResultBuilder);
        this.speedAtImpact = CrashResult.CrashResultBuilder.getSpeedAtImpact(crashResultBuilder);
        this.deltaV = CrashResult.CrashResultBuilder.getDeltaV(crashResultBuilder);
        this.confidence = CrashResult.CrashResultBuilder.getConfidence(crashResultBuilder);
        this.models = CrashResult.CrashResultBuilder.getModels(crashResultBuilder);
        this.crashDetectionState = CrashResult.CrashResultBuilder.getCrashDetectionState(crashResultBuilder);
        this.crashSeverity = CrashResult.CrashResultBuilder.getCrashSeverity(crashResultBuilder);
    }

    public final float getConfidence()
    {
        return this.confidence;
    }

    public final CrashDetectionState getCrashDetectionState()
    {
        return this.crashDetectionState;
    }

    public final CrashSeverityInternal getCrashSeverity()
    {
        return this.crashSeverity;
    }

    public final float getDeltaV()
    {
        return this.deltaV;
    }

    public final Location getLocation()
    {
        return this.location;
    }

    public final float getMagnitude()
    {
        return this.magnitude;
    }

    public final List<VersionedId> getModels()
    {
        // Returns the stored list itself rather than a copy. When setModels was never called, this
        // is Collections.emptyList(), which cannot be modified.
        return this.models;
    }

    public final long getPeakTime()
    {
        return this.peakTime;
    }

    public final float getSpeedAtImpact()
    {
        return this.speedAtImpact;
    }

    public final boolean isCrashPredicted()
    {
        // The threshold is inclusive. A prediction of 0.99 gives false and 1.0 gives true. A
        // builder whose prediction was never set gives 0, so the result is false.
        return this.prediction >= 1.0F;
    }

    @Override
    @NonNull
    public final String toString()
    {
        // The labels use m-prefixed names that differ from the field names, which matters to
        // anything that parses this text.
        return "CrashResult{mPrediction=" + this.prediction + ", mPeakTime=" + this.peakTime + ", mModels=" + this.models + ", mLocation=" + this.location + ", mMagnitude=" + this.magnitude + ", mSpeedAtImpact=" + this.speedAtImpact + ", mDeltaV=" + this.deltaV + ", mConfidence=" + this.confidence + ", mCrashDetectionState=" + this.crashDetectionState + ", mCrashSeverity=" + this.crashSeverity + '}';
    }

    /**
     * Mutable staging object for CrashResult. Its setters return void, so calls cannot be chained,
     * and there is no build method: the builder is handed to the CrashResult constructor.
     */
    public static class CrashResultBuilder
    {
        private float confidence;
        private CrashDetectionState crashDetectionState;
        private CrashSeverityInternal crashSeverity;
        private float deltaV;
        /**
         * Defaults to a new Location object so that getLocation on the result is non-null unless
         * setLocation is given null.
         */
        private Location location = new Location("");
        private float magnitude;
        /**
         * The empty default cannot be modified. It is replaced only by setModels.
         */
        private List<VersionedId> models = Collections.emptyList();
        private long peakTime;
        private float prediction;
        private float speedAtImpact;

        /**
         * These static accessors exist so the CrashResult constructor can read the builder's
         * private state. They return the current values without copying.
         */
        public static float getPrediction(CrashResult.CrashResultBuilder crashResultBuilder)
        {
            return crashResultBuilder.prediction;
        }

        public static long getPeakTime(CrashResult.CrashResultBuilder crashResultBuilder)
        {
            return crashResultBuilder.peakTime;
        }

        public static Location getLocation(CrashResult.CrashResultBuilder crashResultBuilder)
        {
            return crashResultBuilder.location;
        }

        public static float getMagnitude(CrashResult.CrashResultBuilder crashResultBuilder)
        {
            return crashResultBuilder.magnitude;
        }

        public static float getSpeedAtImpact(CrashResult.CrashResultBuilder crashResultBuilder)
        {
            return crashResultBuilder.speedAtImpact;
        }

        public static float getDeltaV(CrashResult.CrashResultBuilder crashResultBuilder)
        {
            return crashResultBuilder.deltaV;
        }

        public static float getConfidence(CrashResult.CrashResultBuilder crashResultBuilder)
        {
            return crashResultBuilder.confidence;
        }

        public static List getModels(CrashResult.CrashResultBuilder crashResultBuilder)
        {
            return crashResultBuilder.models;
        }

        public static CrashDetectionState getCrashDetectionState(CrashResult.CrashResultBuilder crashResultBuilder)
        {
            return crashResultBuilder.crashDetectionState;
        }

        public static CrashSeverityInternal getCrashSeverity(CrashResult.CrashResultBuilder crashResultBuilder)
        {
            return crashResultBuilder.crashSeverity;
        }

        public final void setConfidence(float f)
        {
            this.confidence = f;
        }

        public final void setCrashDetectionState(CrashDetectionState crashDetectionState)
        {
            this.crashDetectionState = crashDetectionState;
        }

        public final void setCrashSeverity(CrashSeverityInternal crashSeverity)
        {
            this.crashSeverity = crashSeverity;
        }

        public final void setDeltaV(float f)
        {
            this.deltaV = f;
        }

        public final void setLocation(Location location)
        {
            this.location = location;
        }

        public final void setMagnitude(float f)
        {
            this.magnitude = f;
        }

        public final void setModels(List list)
        {
            // Copies the incoming list, so later changes to the caller's list do not reach the
            // builder or the results built from it. A null argument makes the ArrayList
            // constructor throw.
            this.models = new ArrayList(list);
        }

        public final void setPeakTime(long j)
        {
            this.peakTime = j;
        }

        public final void setPrediction(float f)
        {
            this.prediction = f;
        }

        public final void setSpeedAtImpact(float f)
        {
            this.speedAtImpact = f;
        }
    }
}
