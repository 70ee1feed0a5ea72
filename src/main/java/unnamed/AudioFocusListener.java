package unnamed;

import android.media.AudioManager;

/**
 * Focus-change listener of the audio focus that TripTtsManager requests while speech plays.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final TripTtsManager manager;

    public AudioFocusListener(TripTtsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
