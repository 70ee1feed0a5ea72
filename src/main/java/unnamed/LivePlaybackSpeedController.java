/*
 * Holds offset and speed settings for live playback and resolves the effective target offset from
 * a pending value, an optional override and optional min and max bounds. Whenever the resolved
 * target changes, the adjusted offset is reset to it and the three timing fields return to unset,
 * so later speed adjustments start again from the new target. Speed limits default to 0.97 and
 * 1.03 around a current speed of 1.0.
 */
package unnamed;

public final class LivePlaybackSpeedController {
    public final long targetLiveOffset;
    public final long minPossibleLiveOffset;
    public long adjustedOffset;
    public long currentTargetOffset;
    public long lastAdjustmentTime;
    public long lastRatioUpdateUs;
    public long lastSpeedUpdateUs;
    public float maxSpeed;
    public float minSpeed;
    public long overrideTargetOffset;
    public long pendingTargetOffset;
    // -9223372036854775807L marks an unset value
    public long minTargetOffset = -9223372036854775807L;
    public long maxTargetOffset = -9223372036854775807L;
    public float currentSpeed = 1.0f;

    public LivePlaybackSpeedController(long targetLiveOffsetUs, long minPossibleLiveOffsetUs) {
        this.targetLiveOffset = targetLiveOffsetUs;
        this.minPossibleLiveOffset = minPossibleLiveOffsetUs;
        this.pendingTargetOffset = -9223372036854775807L;
        this.overrideTargetOffset = -9223372036854775807L;
        this.adjustedOffset = -9223372036854775807L;
        this.currentTargetOffset = -9223372036854775807L;
        this.lastSpeedUpdateUs = -9223372036854775807L;
        this.lastRatioUpdateUs = -9223372036854775807L;
        this.lastAdjustmentTime = -9223372036854775807L;
        this.minSpeed = 0.97f;
        this.maxSpeed = 1.03f;
    }

    public final void updateTargetOffset() {
        long targetOffset = this.pendingTargetOffset;
        // An unset pending value yields an unset target, whatever the override or bounds hold.
        if (targetOffset == -9223372036854775807L) {
            targetOffset = -9223372036854775807L;
        } else {
            long override = this.overrideTargetOffset;
            // An override replaces the pending value entirely but is still clamped by the bounds
            // below.
            if (override != -9223372036854775807L) {
                targetOffset = override;
            }
            // Example: pending 5000, no override, min 6000 and no max gives 6000; with override
            // 9000 and max 8000 it gives 8000.
            long min = this.minTargetOffset;
            if (min != -9223372036854775807L && targetOffset < min) {
                targetOffset = min;
            }
            long max = this.maxTargetOffset;
            if (max != -9223372036854775807L && targetOffset > max) {
                targetOffset = max;
            }
        }
        // Only a real change resets state, so repeated calls with the same inputs keep the timing
        // history.
        if (this.currentTargetOffset != targetOffset) {
            this.currentTargetOffset = targetOffset;
            this.adjustedOffset = targetOffset;
            this.lastSpeedUpdateUs = -9223372036854775807L;
            this.lastRatioUpdateUs = -9223372036854775807L;
            this.lastAdjustmentTime = -9223372036854775807L;
        }
    }
}
