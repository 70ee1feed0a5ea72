/*
 * Snapshot of player state in which most fields are final and each copyWith method builds a new
 * instance that differs in one field or a small group. Four position and buffer fields are
 * volatile and not final, so their values can change on a shared instance after it is built.
 * getCurrentPositionUs turns the stored position into a live one while playing, using
 * positionUpdateTimeMs and the playback speed. Any copy that stamps SystemClock.elapsedRealtime()
 * into positionUpdateTimeMs restarts that estimate from the copy's positionUs.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import android.os.SystemClock;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlaybackInfo {
    /**
     * Its uid is a new Object, which equals no other uid, so this id matches no real period; the
     * initial state uses it for both periodId and loadingMediaPeriodId.
     */
    public static final MediaPeriodId DUMMY_MEDIA_PERIOD_ID = new MediaPeriodId(new Object());
    public final Timeline timeline;
    public final MediaPeriodId periodId;

    public final long requestedContentPositionUs;
    public final long discontinuityStartPositionUs;
    public final int playbackState;
    public final ExoPlaybackException playbackError;

    public final boolean isLoading;
    public final TrackGroupArray trackGroups;
    public final TrackSelectorResult trackSelectorResult;
    public final List staticMetadata;
    public final MediaPeriodId loadingMediaPeriodId;
    public final boolean playWhenReady;
    public final int playbackSuppressionReason;
    public final PlaybackParameters playbackParameters;
    /**
     * These volatile fields make a write on one thread visible to readers on others;
     * getCurrentPositionUs depends on this when it re-reads them.
     */
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    public volatile long positionUpdateTimeMs;
    public final boolean sleepingForOffload;
    public volatile long bufferedPositionUs;


    /**
     * Stores every argument as given, with no checks. The four trailing longs are
     * bufferedPositionUs, totalBufferedDurationUs, positionUs and positionUpdateTimeMs in that
     * order, so swapping two of them still compiles.
     */
    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long requestedContentPositionUs, long discontinuityStartPositionUs, int playbackState,
            ExoPlaybackException playbackError, boolean isLoading, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult,
            List staticMetadata, MediaPeriodId loadingMediaPeriodId, boolean playWhenReady, int playbackSuppressionReason,
            PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, long positionUpdateTimeMs,
            boolean sleepingForOffload) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.sleepingForOffload = sleepingForOffload;
    }

    public static PlaybackInfo createInitial(TrackSelectorResult trackSelectorResult) {
        // Only trackSelectorResult comes from the caller. The rest is an empty timeline and track
        // groups, no error, not loading, not set to play, state 1, default parameters and zero
        // positions. The requested content position is one above Long.MIN_VALUE, ExoPlayer's
        // C.TIME_UNSET.
        return new PlaybackInfo(
                Timeline.EMPTY,
                DUMMY_MEDIA_PERIOD_ID,
                /* requestedContentPositionUs= */ -9223372036854775807L,
                0,
                /* playbackState= */ 1,
                null,
                false,
                TrackGroupArray.EMPTY,
                trackSelectorResult,
                ImmutableList.of(),
                DUMMY_MEDIA_PERIOD_ID,
                false,
                /* playbackSuppressionReason= */ 0,
                PlaybackParameters.DEFAULT,
                /* bufferedPositionUs= */ 0,
                /* totalBufferedDurationUs= */ 0,
                /* positionUs= */ 0,
                /* positionUpdateTimeMs= */ 0,
                false);
    }

    /**
     * Stores the current estimated position as positionUs and stamps the current time. A later
     * getCurrentPositionUs then extrapolates from this point, so the result matches the estimate
     * at this moment.
     */
    public final PlaybackInfo copyWithEstimatedPosition() {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                getCurrentPositionUs(),
                /* positionUpdateTimeMs= */ SystemClock.elapsedRealtime(),
                sleepingForOffload);
    }

    /**
     * Only the loading period changes. positionUpdateTimeMs is kept, so any position estimate goes
     * on from the same stamp.
     */
    public final PlaybackInfo copyWithLoadingMediaPeriodId(MediaPeriodId loadingMediaPeriodId) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * Replaces the period, positions and track info and stamps the current time, so extrapolation
     * starts from the new positionUs. bufferedPositionUs is kept unchanged from this instance.
     */
    public final PlaybackInfo copyWithNewPosition(MediaPeriodId periodId, long positionUs, long requestedContentPositionUs, long discontinuityStartPositionUs, long totalBufferedDurationUs, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List staticMetadata) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                /* positionUpdateTimeMs= */ SystemClock.elapsedRealtime(),
                sleepingForOffload);
    }

    /**
     * The suppression reason comes before playWhenReady in the arguments. Both feed isPlaying, and
     * positionUpdateTimeMs is kept, so a copy that is now playing measures elapsed time from the
     * last stored stamp.
     */
    public final PlaybackInfo copyWithPlayWhenReady(int playbackSuppressionReason, boolean playWhenReady) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * Passing null gives a copy with no error.
     */
    public final PlaybackInfo copyWithPlaybackError(ExoPlaybackException playbackError) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * positionUpdateTimeMs is kept, so the new speed is also applied to the time that passed
     * before this change.
     */
    public final PlaybackInfo copyWithPlaybackParameters(PlaybackParameters playbackParameters) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * isPlaying can be true only when this state is 3.
     */
    public final PlaybackInfo copyWithPlaybackState(int playbackState) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * Only the timeline changes; the period ids and positions are kept as they were.
     */
    public final PlaybackInfo copyWithTimeline(Timeline timeline) {
        return new PlaybackInfo(
                timeline, periodId, requestedContentPositionUs, discontinuityStartPositionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, positionUpdateTimeMs, sleepingForOffload
        );
    }

    /**
     * When not playing, returns the stored positionUs unchanged; otherwise returns the stored
     * position plus the elapsed time scaled by speed.
     */
    public final long getCurrentPositionUs() {
        if (!isPlaying()) {
            return positionUs;
        }
        long currentTimeMs;
        long lastPositionUs;
        // Re-read until both volatile fields come from the same update.
        do {
            currentTimeMs = positionUpdateTimeMs;
            lastPositionUs = positionUs;
        } while (currentTimeMs != positionUpdateTimeMs);
        // Both values come from elapsedRealtime, the same clock the copy methods stamp, so the
        // difference is the real time since that stamp.
        long elapsedMs = SystemClock.elapsedRealtime() - currentTimeMs;
        // The position is rounded down to whole milliseconds before the scaled time is added. For
        // example, 5,000,000 us stamped 1,000 ms ago at speed 1.5 gives 5,000 + 1,500 = 6,500 ms,
        // returned as 6,500,000 us.
        return Util.msToUs(Util.usToMs(lastPositionUs) + (long) (elapsedMs * playbackParameters.speed));
    }

    /**
     * Any other combination of state, playWhenReady and suppression reason makes
     * getCurrentPositionUs return the stored position without extrapolation.
     */
    public final boolean isPlaying() {
        // Ready, set to play and not suppressed.
        return playbackState == 3
                && playWhenReady
                && playbackSuppressionReason == 0;
    }
}
