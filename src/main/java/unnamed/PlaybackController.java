/*
 * Declares the player operations a caller can use: listener registration, surface attachment,
 * state and position queries, transport controls and playback settings. Most parameter and return
 * types come from ExoPlayer. The timeline and track queries, however, return this package's
 * Timeline and TrackSelectionSet.
 */
package unnamed;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

public interface PlaybackController {
    /**
     * Listeners are ExoPlayer Player.Listener objects, so callbacks arrive in that interface's
     * form; removeListener takes the same type to undo a registration.
     */
    void addListener(Player.Listener player_listener);

    /**
     * Surface methods come in set and clear pairs for SurfaceView and TextureView, so a view
     * attached with one setter is detached through its matching clear method.
     */
    void clearVideoSurfaceView(SurfaceView surfaceView);

    void clearVideoTextureView(TextureView textureView);

    Looper getApplicationLooper();

    long getContentBufferedPosition();

    long getContentDuration();

    long getContentPosition();

    CueGroup getCurrentCues();

    int getCurrentMediaItemIndex();

    int getCurrentPeriodIndex();

    /**
     * Returns this package's Timeline type, the same type ForwardingTimeline wraps.
     */
    Timeline getCurrentTimeline();

    TrackSelectionSet getCurrentTracks();

    MediaMetadata getMediaMetadata();

    boolean getPlayWhenReady();

    PlaybackParameters getPlaybackParameters();

    int getPlaybackState();

    PlaybackException getPlayerError();

    int getRepeatMode();

    long getSeekBackIncrement();

    long getSeekForwardIncrement();

    boolean getShuffleModeEnabled();

    TrackSelectionParameters getTrackSelectionParameters();

    VideoSize getVideoSize();

    /**
     * Takes the command as an int code and reports whether it can be issued now.
     */
    boolean isCommandAvailable(int i);

    boolean isPlaying();

    boolean isPlayingAd();

    void pause();

    void play();

    void prepare();

    void removeListener(Player.Listener player_listener);

    void seekBack();

    void seekForward();

    void seekTo(int i, long j);

    void seekTo(long j);

    void seekToDefaultPosition();

    void seekToNext();

    void seekToPrevious();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    /**
     * Repeat mode is passed as an int, the same form getRepeatMode returns.
     */
    void setRepeatMode(int i);

    void setShuffleModeEnabled(boolean z);

    void setTrackSelectionParameters(TrackSelectionParameters trackSelectionParameters);

    void setVideoSurfaceView(SurfaceView surfaceView);

    void setVideoTextureView(TextureView textureView);
}
