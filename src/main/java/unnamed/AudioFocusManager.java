/*
 * Tracks the message whose audio is playing, keeps its playing, buffering and remaining-duration
 * flags in step with player callbacks, and holds transient audio focus only while playback runs.
 * startPlayback interrupts any earlier PlaybackThread and starts a new one, passing this object as
 * the callback target. Each state change posts a refresh task to the main thread so the adapter's
 * views redraw. The static lock guards changes to message flags, both from the callbacks and from
 * pauseOthers on a whole list.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.otomessage.OtoMessageResponse;

import java.util.ArrayList;

public final class AudioFocusManager implements AudioFocusCallbacks, AudioManager.OnAudioFocusChangeListener {

    /**
     * One lock shared by every instance and by the static pauseOthers, so resets of a list and of
     * the current message cannot interleave.
     */
    public static final Object lock = new Object();

    public static AudioFocusManager instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long lastUpdate = 0;

    public OtoMessageResponse response;
    /**
     * Posted when playback starts and removed on stop or reset, so it runs only while a clip is
     * playing.
     */
    public final AudioCountdownTask stopRunnable = new AudioCountdownTask(this);
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public AudioManager audioManager;
    public AudioPlayer player;
    public PlaybackThread playbackThread;

    /**
     * Resets every message except the one at index except. With three items and except = 1, items
     * 0 and 2 are stopped and their remaining time is set back to the full duration; an index of
     * -1 or past the end resets all of them.
     */
    public static void pauseOthers(int except, ArrayList<OtoMessageResponse> list) {
        synchronized (lock) {
            for (int i = 0; i < list.size(); i++) {
                if (i != except) {
                    list.get(i).isPlayingAudio = false;
                    list.get(i).remainingDuration = list.get(i).audioDuration;
                    list.get(i).isBuffering = false;
                }
            }
        }
    }

    /**
     * Lazily creates the single instance under the class lock, so two threads calling at once
     * cannot build two managers.
     */
    public static AudioFocusManager getInstance() {
        synchronized (AudioFocusManager.class) {
            if (instance == null) {
                instance = new AudioFocusManager();
            }
            return instance;
        }
    }

    @Override
    public void onPlaybackReset() {
        synchronized (lock) {
            if (response != null) {
                response.remainingDuration = response.audioDuration;
                response.isPlayingAudio = false;
                response.isBuffering = false;
            }
            // Listeners are refreshed before the countdown is cancelled and focus is released.
            notifyStateChanged();
            handler.removeCallbacks(stopRunnable);
            abandonFocus();
        }
    }

    @Override
    public void onPlaybackStopped() {
        synchronized (lock) {
            if (response != null) {
                response.remainingDuration = response.audioDuration;
                response.isPlayingAudio = false;
                response.isBuffering = false;
            }
            notifyStateChanged();
            handler.removeCallbacks(stopRunnable);
            abandonFocus();
        }
    }

    public void notifyStateChanged() {
        // Builds a fresh main-looper Handler on each call, so this can be called from the playback
        // thread as well as the UI thread.
        new Handler(Looper.getMainLooper()).post(new RefreshBuddyListTask(this, 22));
    }

    @Override
    public void onBuffering() {
        response.isBuffering = true;
        OtoMessageHandler.updateMessageStatus(response, "2", true);
        notifyStateChanged();
    }

    @Override
    public void onPlaybackStarted() {
        synchronized (lock) {
            if (audioManager != null) {
                // Transient focus is requested before the flags flip to playing.
                audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            response.isBuffering = false;
            response.isPlayingAudio = true;
            notifyStateChanged();
            // Starts the repeating countdown on the main thread; onPlaybackStopped and
            // onPlaybackReset remove it.
            handler.post(stopRunnable);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }

    public void abandonFocus() {
        // Focus is kept while the player still reports playing, so a late stop callback does not
        // take focus away from a clip that is already running.
        if (audioManager != null && !player.isPlaying()) {
            audioManager.abandonAudioFocus(this);
        }
    }

    public void startPlayback(OtoMessageResponse response, androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        // Interrupting the old thread first means only the newest request keeps a reference in
        // playbackThread.
        if (playbackThread != null) {
            playbackThread.interrupt();
        }
        audioManager = (AudioManager) App.instance.getSystemService(Context.AUDIO_SERVICE);
        playbackThread = new PlaybackThread(this, response, adapter);
        playbackThread.start();
    }

    public void release() {
        if (player != null) {
            player.stop();
            abandonFocus();
        }
    }
}
