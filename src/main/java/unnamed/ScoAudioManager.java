package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * Routes speech over a Bluetooth headset's SCO link. One instance is shared through instance; it
 * keeps the speech that waits for the link to come up.
 */
public final class ScoAudioManager {
    public static ScoAudioManager instance;

    public final Context context;
    public final Object stateLock = new Object();
    public Object pendingTts;
    private AudioManager audioManager;

    public ScoAudioManager(Context context, int flags) {
        this.context = context;
    }

    public final AudioManager getAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    public final boolean isScoConnected() {
        return getAudioManager().isBluetoothScoOn();
    }

    /**
     * Ends the SCO link and gives the audio back to normal playback.
     */
    public final void stopSco() {
        AudioManager manager = getAudioManager();
        manager.setBluetoothScoOn(false);
        manager.stopBluetoothSco();
        manager.setMode(AudioManager.MODE_NORMAL);
    }
}
