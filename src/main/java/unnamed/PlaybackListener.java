package unnamed;

/**
 * Follows playback: started, paused, resumed, stopped, and switched on or off.
 */
public interface PlaybackListener {
    void onStarted();

    void onPaused();

    void onResumed();

    void onStopped();

    void onToggled(boolean enabled);
}
