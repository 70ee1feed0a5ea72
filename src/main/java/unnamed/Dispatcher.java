/*
 * Declares the callbacks through which a source reports the life of its media periods: creation
 * and release, then the start, completion, cancellation and error of their loads. Each call
 * carries the window index and the ExoPlayer MediaPeriodId it concerns.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import java.io.IOException;

/**
 * Events of the media periods of one source: creation, release, loads and their outcome. The
 * int is the window index the period belongs to.
 */
public interface Dispatcher {
    void onMediaPeriodCreated(int windowIndex, MediaPeriodId request);

    void onMediaPeriodReleased(int windowIndex, MediaPeriodId request);

    void onMediaPeriodLoadError(int windowIndex, MediaPeriodId request, Exception error);

    void onMediaPeriodLoadStarted(int windowIndex, MediaPeriodId request, OptionComponent component);

    void onMediaPeriodLoadCompleted(int windowIndex, MediaPeriodId request, OptionComponent component);

    /**
     * There are two cancel overloads, one with an extra int state and one without, so every
     * implementation has to provide both.
     */
    void onMediaPeriodLoadCanceled(int windowIndex, MediaPeriodId request, int state);

    void onMediaPeriodLoadCanceled(int windowIndex, MediaPeriodId request);

    void onMediaPeriodLoadStartedWithData(int windowIndex, MediaPeriodId request, LoadEventInfo loadInfo, OptionComponent component);

    void onMediaPeriodLoadStartedWithoutData(int windowIndex, MediaPeriodId request, LoadEventInfo loadInfo, OptionComponent component);

    void onMediaPeriodLoadStartedWithNoData(int windowIndex, MediaPeriodId request, LoadEventInfo loadInfo, OptionComponent component);

    /**
     * Unlike the other error overload, this one passes an IOException together with the load's
     * info, its component and a flag saying whether the load was canceled.
     */
    void onMediaPeriodLoadError(int windowIndex, MediaPeriodId request, LoadEventInfo loadInfo, OptionComponent component, IOException error, boolean wasCanceled);
}
