package unnamed;

import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView.SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import com.google.android.material.textfield.TextInputLayout;

import io.socket.engineio.client.EngineIOException;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

/* Runs one of several actions on the target, chosen by the type. */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); any value without a case does nothing.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 1:
                // The whole countdown step runs under the shared lock so the counter and response
                // fields change together.
                synchronized (AudioFocusManager.lock) {
                    AudioFocusManager audioFocusManager = (AudioFocusManager) this.target;
                    long remaining = audioFocusManager.lastUpdate;
                    // Counts down one tick per second: with lastUpdate 3, this posts itself again
                    // three times, then the fourth run finishes the player and removes pending
                    // callbacks.
                    if (remaining > 0) {
                        audioFocusManager.lastUpdate = remaining - 1;
                        audioFocusManager.response.isPlayingAudio = true;
                        audioFocusManager.response.remainingDuration = audioFocusManager.lastUpdate;
                        audioFocusManager.notifyStateChanged();
                        AudioFocusManager audioFocusManager2 = (AudioFocusManager) this.target;
                        audioFocusManager2.handler.postDelayed(audioFocusManager2.stopRunnable, 1000L);
                    } else {
                        audioFocusManager.player.finish();
                        ((AudioFocusManager) this.target).handler.removeCallbacks(((AudioFocusManager) this.target).stopRunnable);
                    }
                }
                break;
            case 2:
                // Rethrows the stored exception on whichever thread runs this, wrapped as
                // unchecked.
                throw new RuntimeException((Exception) this.target);
            case 5:
                ((DispatchRunnable2) ((RunnableHolder) this.target).runnable).run();
                break;
            case 6:
                ReadyCallback readyCallback = (ReadyCallback) this.target;
                readyCallback.listener.onReady(readyCallback);
                break;
            case 15:
                Analytics audioFocusController = (Analytics) ((TtsProgressListener) this.target).initListener;
                if (audioFocusController.audioManager != null && !audioFocusController.tts.isSpeaking()) {
                    Analytics audioFocusController2 = (Analytics) ((TtsProgressListener) this.target).initListener;
                    audioFocusController2.audioManager.abandonAudioFocus(audioFocusController2);
                    break;
                }
                break;
            case 19:
                WeakReference weakReference = (WeakReference) this.target;
                // The referent may have been collected; then nothing is called.
                if (weakReference.get() != null) {
                    ((ResultCallback) weakReference.get()).onResult();
                    break;
                }
                break;
        }
    }
}
