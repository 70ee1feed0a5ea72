package unnamed;

/**
 * Gives up audio focus once speech has finished (posted by TtsProgressListener); moved out of DispatchRunnable2, kind 15.
 */
public final class TtsFocusReleaseTask implements Runnable {
    public final Object target;

    public TtsFocusReleaseTask(Object target) {
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Analytics audioFocusController = (Analytics) ((TtsProgressListener) this.target).initListener;
        if (audioFocusController.audioManager != null && !audioFocusController.tts.isSpeaking()) {
            Analytics audioFocusController2 = (Analytics) ((TtsProgressListener) this.target).initListener;
            audioFocusController2.audioManager.abandonAudioFocus(audioFocusController2);
        }
    }
}
