/*
 * Counts the remaining audio time down once per second. While lastUpdate is above zero, each tick
 * decrements it, publishes it in response as still playing and posts stopRunnable again after 1000
 * ms. At zero the tick stops the player instead.
 */
package unnamed;

/**
 * The audio countdown step of AudioFocusManager; moved out of DispatchRunnable2, kind 1.
 */
public final class AudioCountdownTask implements Runnable {
    public final Object target;

    public AudioCountdownTask(Object target) {
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The decrement and the published value change together under AudioFocusManager.lock.
        synchronized (AudioFocusManager.lock) {
            AudioFocusManager audioFocusManager = (AudioFocusManager) this.target;
            long remaining = audioFocusManager.lastUpdate;
            // Example: starting at 3, the ticks publish 2, 1 and 0, and the fourth tick finds 0
            // and stops the player.
            if (remaining > 0) {
                audioFocusManager.lastUpdate = remaining - 1;
                audioFocusManager.response.isPlayingAudio = true;
                audioFocusManager.response.remainingDuration = audioFocusManager.lastUpdate;
                audioFocusManager.notifyStateChanged();
                AudioFocusManager audioFocusManager2 = (AudioFocusManager) this.target;
                audioFocusManager2.handler.postDelayed(audioFocusManager2.stopRunnable, 1000L);
            } else {
                audioFocusManager.player.stop();
                ((AudioFocusManager) this.target).handler.removeCallbacks(((AudioFocusManager) this.target).stopRunnable);
            }
        }
    }
}
