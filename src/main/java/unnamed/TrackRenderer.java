/*
 * Renderer contract: report readiness and end, render at a position and an elapsed realtime, and
 * expose a name and stream. setPlaybackSpeed does nothing unless overridden.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface TrackRenderer extends MessageTarget {
    boolean isReady();

    default void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) throws ExoPlaybackException {
    }

    void render(long positionUs, long elapsedRealtimeUs);

    String getName();

    boolean isEnded();

    PlaybackParametersHolder getStream();
}
