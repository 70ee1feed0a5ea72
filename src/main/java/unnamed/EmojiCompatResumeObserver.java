/*
 * Lifecycle observer that, on the first resume of the observed lifecycle, schedules a
 * MultiTaskRunnable3 with code 3 to run on the main thread after 500 ms, then unregisters itself
 * so later resumes do nothing. The EmojiCompatInitializer constructor argument is not stored; only
 * the lifecycle is kept, for the removal.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiCompatResumeObserver implements LifecycleObserver {
    public final ObservableLifecycle owner;

    public EmojiCompatResumeObserver(EmojiCompatInitializer emojiCompatInitializer, ObservableLifecycle lifecycle) {
        this.owner = lifecycle;
    }

    @Override
    public final void onResume(final LifecycleOwner lifecycleOwner) {
        (Build.VERSION.SDK_INT >= 28 ? HandlerFactory.createAsyncHandler(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(new MultiTaskRunnable3(3), 500L);
        // Removing the observer here makes the delayed post happen once per registration.
        this.owner.removeObserver(this);
    }
}
