package unnamed;

import com.bellezo.app.framework.otomessage.OtoMessageResponse;

/**
 * Told when text-to-speech is ready to read a message, and when an utterance has been spoken.
 */
public interface TtsCallback {
    void onReady(Analytics tts, OtoMessageResponse response);

    void onSpeechDone(String messageId);
}
