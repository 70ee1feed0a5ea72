/*
 * Keeps one shared text-to-speech engine set to US English at rate 0.9 and tells a caller-supplied
 * listener when it can speak. getInstance stores the newest listener in a static field and builds
 * the engine on first use. The engine then calls onInit asynchronously; on success, onInit
 * installs a progress listener, passes the instance to the listener and sets ready. Later
 * getInstance calls return the same instance and schedule a SwitchableCallback task instead.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

import velretor.com.blellibrary.ble.model.TTSModel;

public final class TtsManager implements TextToSpeech.OnInitListener {
    public static TtsManager instance;
    public static CallbackHolder3 listener;
    public final Context context;
    public AudioManager audioManager;
    public final String tag = TtsManager.class.getSimpleName();
    public TextToSpeech tts;
    /**
     * Volatile so other threads see the change made in onInit. It is set to true only after a
     * successful init with a usable language, and nothing here sets it back to false.
     */
    public volatile boolean ready = false;
    public TTSModel ttsModel = null;

    public TtsManager(Context context) {
        this.context = context;

        try {
            tts = new TextToSpeech(context, this);
            // The result is not checked here; onInit calls setLanguage again and checks its result
            // there.
            tts.setLanguage(Locale.US);
            tts.setSpeechRate(0.9f);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static TtsManager getInstance(Context context, CallbackHolder3 callback) {
        // Locks the class so concurrent first calls build only one engine. The listener is
        // replaced on every call, so onInit notifies only the latest caller.
        synchronized (TtsManager.class) {
            listener = callback;
            if (instance == null) {
                instance = new TtsManager(context);
            } else {
                // The engine is already made: SwitchableCallback's run waits until it is ready and speaks the new message.
                new CompletableFromTask(new SwitchableCallback(11), 1).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).subscribe();
            }

        }
        return instance;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            AppLogger2.log(tag, "TTS", "SUCCESS: " + status, "");

            // LANG_MISSING_DATA and LANG_NOT_SUPPORTED are rejected; any other result counts as
            // usable.
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                AppLogger2.reportFailure();
            } else {
                tts.setOnUtteranceProgressListener(new TtsProgressListener(this, 1));

                // Called before ready is set, so anything the listener reads from ready still sees
                // false.
                if (listener != null)
                    listener.speakMessage(instance);

                ready = true;

                if (instance != null) {

                    io.reactivex.functions.Action callback1 = () -> {
                        tts.setLanguage(Locale.US);
                    };

                    // Reapplies US English on TAKEN_SCHEDULER rather than on the thread that
                    // delivered onInit.
                    new CompletableFromTask(callback1, 0).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).subscribe();
                }

            }

        } else {
            // Any status other than SUCCESS leaves ready false.
            AppLogger2.log(tag, "TTS", "FAIL: " + status, "");
            AppLogger2.reportFailure();
        }
    }
}
