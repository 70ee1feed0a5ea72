package unnamed;

/**
 * Told how playback of a voice message goes: buffering, started, stopped, and reset once it has
 * played to the end.
 */
public interface AudioFocusCallbacks {
    void onBuffering();

    void onPlaybackStarted();

    void onPlaybackStopped();

    void onPlaybackReset();
}
