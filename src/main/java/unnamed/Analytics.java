/*
 * Wraps the Android TextToSpeech engine in one shared instance. start builds that instance on its
 * first call; on later calls it swaps in the new response and schedules a background task, and
 * every call stores the static callback. The engine reports back through onInit, which selects US
 * English, notifies the callback, sets ready and installs a progress listener. speak either
 * flushes or queues text, depending on whether the engine is already talking, and stop halts
 * speech and gives up audio focus.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.otomessage.OtoMessageResponse;

import java.util.HashSet;
import java.util.Locale;

public final class Analytics implements TextToSpeech.OnInitListener, AudioManager.OnAudioFocusChangeListener {

    public final TextToSpeech tts;
    public final AudioManager audioManager;
    public OtoMessageResponse response;
    public boolean ready = false;

    public static TtsCallback callback;
    public static Analytics instance;

    public Analytics(App app, OtoMessageResponse response) {
        this.tts = new TextToSpeech(app, this);
        // 1.0 is the engine's normal rate, so 0.9 makes speech slightly slower.
        this.tts.setSpeechRate(0.9f);
        AudioManager manager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        this.audioManager = manager;
        this.response = response;
    }

    public static void start(TtsCallback callback, OtoMessageResponse response) {
        synchronized (Analytics.class) {
            // Both creation and reassignment run under the class lock, so concurrent start calls
            // never build two instances.
            if (instance == null) instance = new Analytics(App.instance, response);
            else {
                instance.response = response;
                new CompletableFromTask(new CallbackDispatcher4(response, 5), 0)
                        .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).subscribe();
            }
            Analytics.callback = callback;
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            // If the language data is missing or unsupported, ready stays false and the callback
            // is never told.
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                // The callback receives the static instance and this object's current response,
                // and it runs before ready is set to true.
                if (callback != null) callback.onReady(instance, response);
                ready = true;
                if (instance != null) {
                    new CompletableFromTask(new SwitchableCallback(10), 0)
                            .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).subscribe();
                }
                tts.setOnUtteranceProgressListener(new TtsProgressListener(this, 0));
            }
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }

    public void speak(String text) {
        TextToSpeech mTts = tts;
        if (mTts != null) {
            Bundle params = new Bundle();
            params.putInt("streamType", AudioManager.STREAM_MUSIC);
            params.putFloat("volume", 1);
            mTts.setVoice(new Voice("", new Locale("", ""), 400, 200, false, new HashSet<>()));
            // When the engine is idle, QUEUE_FLUSH starts the text at once; when it is busy,
            // QUEUE_ADD waits so the current utterance is not cut off. Every utterance uses the
            // same id.
            if (!mTts.isSpeaking()) mTts.speak(text, TextToSpeech.QUEUE_FLUSH, params, "BelleZo");
            else mTts.speak(text, TextToSpeech.QUEUE_ADD, params, "BelleZo");
        }
    }

    public void stop() {
        TextToSpeech mTts = tts;
        // When nothing is being spoken, this does nothing at all, and audio focus is kept as well.
        if (mTts != null && mTts.isSpeaking()) {
            mTts.stop();
            AudioManager mAudio = audioManager;
            if (mAudio != null) mAudio.abandonAudioFocus(this);
        }
    }

}
