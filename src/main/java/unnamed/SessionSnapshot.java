/*
 * Immutable record of a session's start and end, each with a time, a Timeline, a status and a
 * MediaPeriodId, plus creation and update times.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import java.util.Arrays;

public final class SessionSnapshot {
    public final long createdAtMillis;
    public final MediaPeriodId endExtra;
    public final long endTimeMillis;
    public final Timeline endValue;
    public final int endStatus;
    public final MediaPeriodId startExtra;
    public final long startTimeMillis;
    public final Timeline startValue;
    public final int startStatus;
    public final long updatedAtMillis;

    public SessionSnapshot(long startTimeMillis, Timeline startValue, int startStatus, MediaPeriodId startExtra,
                                long endTimeMillis, Timeline endValue, int endStatus, MediaPeriodId endExtra,
                                long createdAtMillis, long updatedAtMillis) {
        this.startTimeMillis = startTimeMillis;
        this.startValue = startValue;
        this.startStatus = startStatus;
        this.startExtra = startExtra;
        this.endTimeMillis = endTimeMillis;
        this.endValue = endValue;
        this.endStatus = endStatus;
        this.endExtra = endExtra;
        this.createdAtMillis = createdAtMillis;
        this.updatedAtMillis = updatedAtMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() comparison accepts only another SessionSnapshot and rejects null.
        if (o == null || getClass() != o.getClass()) return false;
        SessionSnapshot session = (SessionSnapshot) o;
        // Primitive fields are compared with == first; the object fields go through
        // AlarmHelper.areEqual.
        return this.startTimeMillis == session.startTimeMillis && this.startStatus == session.startStatus &&
                this.endTimeMillis == session.endTimeMillis && this.endStatus == session.endStatus &&
                this.createdAtMillis == session.createdAtMillis && this.updatedAtMillis == session.updatedAtMillis &&
                AlarmHelper.areEqual(this.startValue, session.startValue) && AlarmHelper.areEqual(this.startExtra, session.startExtra) &&
                AlarmHelper.areEqual(this.endValue, session.endValue) && AlarmHelper.areEqual(this.endExtra, session.endExtra);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode starts at 1 and folds each element as 31 * result + hash, with longs and
        // ints boxed and null counting 0, so the order listed here fixes the result; a Long hashes
        // as (int)(v ^ (v >>> 32)), so a time of 5 hashes to 5.
        Object[] objects = new Object[]{startTimeMillis, startValue, startStatus, startExtra, endTimeMillis, endValue,
                endStatus, endExtra, createdAtMillis, updatedAtMillis};
        return Arrays.hashCode(objects);
    }
}
