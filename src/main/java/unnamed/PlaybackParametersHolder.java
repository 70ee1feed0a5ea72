package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;

/**
 * A playback clock: the position it has reached and the playback parameters (speed) it advances
 * with.
 */
public interface PlaybackParametersHolder {
    long getPosition();

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters playbackParameters);
}
