/*
 * Holds the state of one timeline window in public mutable fields, so one instance can be refilled
 * in place by set() instead of being reallocated, and set() returns that same instance for
 * chaining. equals and hashCode compare the uid, media item, manifest, live configuration, times,
 * flags and period range field by field, and they stay consistent because hashCode hashes exactly
 * those fields. windowEndTimeMs and isLive are not compared, and isLive only follows
 * liveConfiguration when set() is used.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem.LiveConfiguration;

import java.util.Objects;

/**
 * One window of a timeline (the app's copy of ExoPlayer's Timeline.Window): the media item it
 * plays, its times, and the range of periods it spans.
 */
public final class TimelineWindow implements Bundleable {
    /**
     * A single shared Object, so a window whose uid was never assigned equals another only when
     * both still hold this same default.
     */
    public static final Object DEFAULT_UID = new Object();
    /**
     * Each key is its index written in base 36, so 1 to 9 give "1" to "9" and 10 to 13 give "a" to
     * "d", which keeps all thirteen keys distinct.
     */
    public static final String KEY_MEDIA_ITEM = Integer.toString(1, 36);
    public static final String KEY_PRESENTATION_START_TIME_MS = Integer.toString(2, 36);
    public static final String KEY_WINDOW_START_TIME_MS = Integer.toString(3, 36);
    public static final String KEY_ELAPSED_REALTIME_OFFSET_MS = Integer.toString(4, 36);
    public static final String KEY_IS_SEEKABLE = Integer.toString(5, 36);
    public static final String KEY_IS_DYNAMIC = Integer.toString(6, 36);
    public static final String KEY_LIVE_CONFIGURATION = Integer.toString(7, 36);
    public static final String KEY_IS_PLACEHOLDER = Integer.toString(8, 36);
    public static final String KEY_DEFAULT_POSITION_US = Integer.toString(9, 36);
    public static final String KEY_DURATION_US = Integer.toString(10, 36);
    public static final String KEY_FIRST_PERIOD_INDEX = Integer.toString(11, 36);
    public static final String KEY_LAST_PERIOD_INDEX = Integer.toString(12, 36);
    public static final String KEY_POSITION_IN_FIRST_PERIOD_US = Integer.toString(13, 36);

    public Object uid = DEFAULT_UID;
    public MediaItemData mediaItem = MediaItemData.EMPTY;
    public Object manifest;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    /**
     * Starts at Long.MIN_VALUE + 1, and set() leaves it unchanged, so it keeps whatever value was
     * assigned to it directly.
     */
    public long windowEndTimeMs = -9223372036854775807L;
    public long elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable;
    public boolean isDynamic;
    public boolean isLive;
    public LiveConfiguration liveConfiguration;
    public boolean isPlaceholder;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;

    /**
     * Overwrites every field except windowEndTimeMs and returns this, so a caller can reuse one
     * window across queries.
     */
    public final TimelineWindow set(Object uid, MediaItemData mediaItem, Object manifest, long presentationStartTimeMs,
                             long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable,
                             boolean isDynamic, LiveConfiguration liveConfiguration, long defaultPositionUs,
                             long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
        this.uid = uid;
        // A null media item is replaced by MediaItemData.EMPTY, so mediaItem is non-null after
        // set().
        this.mediaItem = mediaItem != null ? mediaItem : MediaItemData.EMPTY;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        // isLive is derived instead of passed in: any non-null liveConfiguration makes the window
        // live.
        this.isLive = liveConfiguration != null;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        // set() always clears the placeholder flag, so a caller that wants a placeholder must set
        // isPlaceholder afterwards.
        this.isPlaceholder = false;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matching getClass() exactly, not instanceof, means only another TimelineWindow can
        // compare equal.
        if (obj == null || !TimelineWindow.class.equals(obj.getClass())) {
            return false;
        }
        TimelineWindow that = (TimelineWindow) obj;
        // Object fields go through Objects.equals, so two nulls compare equal, while primitives
        // compare with ==.
        return Objects.equals(this.uid, that.uid) && Objects.equals(this.mediaItem, that.mediaItem)
                && Objects.equals(this.manifest, that.manifest)
                && Objects.equals(this.liveConfiguration, that.liveConfiguration)
                && this.presentationStartTimeMs == that.presentationStartTimeMs
                && this.windowStartTimeMs == that.windowStartTimeMs
                && this.elapsedRealtimeEpochOffsetMs == that.elapsedRealtimeEpochOffsetMs
                && this.isSeekable == that.isSeekable && this.isDynamic == that.isDynamic
                && this.isPlaceholder == that.isPlaceholder && this.defaultPositionUs == that.defaultPositionUs
                && this.durationUs == that.durationUs && this.firstPeriodIndex == that.firstPeriodIndex
                && this.lastPeriodIndex == that.lastPeriodIndex
                && this.positionInFirstPeriodUs == that.positionInFirstPeriodUs;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, so equal windows get equal hash codes, and
        // each call boxes the primitives.
        return Objects.hash(uid, mediaItem, manifest, liveConfiguration, presentationStartTimeMs, windowStartTimeMs,
                elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, isPlaceholder, defaultPositionUs, durationUs,
                firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
    }
}
