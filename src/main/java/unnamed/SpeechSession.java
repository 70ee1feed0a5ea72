/*
 * A Runnable whose work is chosen by taskType, with the owner and argument cast to the types that
 * task needs. Only type 21 does anything: it starts an alert under a shared audio lock, skipping
 * it while the phone is busy. Purpose 701 plays through the shared audio file player and reports a
 * play-start event. Any other purpose stores a text-to-speech manager on the owner, built with a
 * callback that refers back to this session.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.material.behavior.SwipeDismissBehavior;

import io.socket.engineio.client.EngineIOException;
import io.socket.engineio.client.Transport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;

import okio.ByteString;

import velretor.com.blellibrary.ble.model.TTSModel;
import velretor.com.blellibrary.clever.CleverTapConstant;

public final class SpeechSession implements Runnable {
    public final Object owner;
    public final Object argument;
    public final int taskType;

    /**
     * The boolean condition is accepted but not stored or used.
     */
    public SpeechSession(Object argument, Object owner, boolean condition, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    public SpeechSession(int taskType, Object owner, Object argument) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    private void startPlayAudioAlert() {
        // Holding the shared audio lock keeps alert starts from different sessions from
        // overlapping while the player or speech manager is being set up.
        synchronized (Locks.audioLock) {

            if (!TripState2.isPhoneBusy(((TripTtsManager) owner).context)) {

                AppLogger2.log();

                // 701 plays the alert from an audio file instead of text-to-speech
                if (((TTSModel) argument).getPurpose() == 701) {
                    TripTtsManager manager = (TripTtsManager) owner;
                    // A fresh model carrying only purpose 701 is used, so the other fields of the
                    // argument model are not passed to the player.
                    TTSModel model = new TTSModel();
                    model.setPurpose(701);
                    AudioFilePlayer player = AudioFilePlayer.getInstance();
                    player.listener = manager;
                    // The model is assigned while holding the player's own monitor, separate from
                    // the audio lock held above.
                    synchronized (player) {
                        player.model = model;
                    }
                    player.play(manager.context, false);
                    TripController.getInstance();
                    TripController.sendAlertAudioEvent(model,
                            CleverTapConstant.AlertModule.PlayAudioAlertState.PLAY_START);
                    return;
                }
                ((TripTtsManager) owner).ttsPlayer = TtsManager.
                        getInstance(((TripTtsManager) owner).context,
                                new CallbackHolder3(SpeechSession.this, 29));
            }
        }
    }

    @Override
    public void run() {
        // A task type other than 21 falls through and returns without doing anything.
        switch (taskType) {
            case 21:
                startPlayAudioAlert();
                return;
        }
    }
}
