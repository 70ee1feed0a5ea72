/*
 * Pairs a target object with an integer selector so one Runnable class can carry several unrelated
 * deferred actions. run() casts the target to whatever the selected case expects. It then rethrows
 * a wrapped exception, runs a nested runnable from a holder, notifies a ready listener with its
 * callback, or calls a weakly held result callback.
 */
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
    /**
     * Its runtime class must match the cast made by the case for type, or run() fails with
     * ClassCastException.
     */
    public final Object target;

    public DispatchRunnable2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 2:
                // The target must be an Exception; wrapping it unchecked lets it escape run(),
                // which cannot declare checked exceptions.
                throw new RuntimeException((Exception) this.target);
            // The holder's runnable must itself be a DispatchRunnable2, so this can chain through
            // further dispatches.
            case 5:
                ((DispatchRunnable2) ((RunnableHolder) this.target).runnable).run();
                break;
            case 6:
                ReadyCallback readyCallback = (ReadyCallback) this.target;
                readyCallback.listener.onReady(readyCallback);
                break;
            case 19:
                WeakReference weakReference = (WeakReference) this.target;
                ResultCallback resultCallback = (ResultCallback) weakReference.get();
                // The referent may already have been cleared, in which case nothing is called.
                if (resultCallback != null) {
                    resultCallback.onResult();
                    break;
                }
                break;
        }
    }
}
