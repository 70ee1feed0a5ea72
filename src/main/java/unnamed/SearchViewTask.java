/*
 * Runnable that performs one deferred focus or keyboard step on a search widget, picked by type.
 * Type 7 sets w on a leanback SearchBar and requests focus on its b. Type 9 shows the soft
 * keyboard for an appcompat SearchAutoComplete when its f flag is set. Each branch casts target to
 * the class its step needs, so target and type have to be given as a matching pair.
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
import io.socket.engineio.client.Transport.ReadyState;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Search bar / SearchView focus and keyboard steps (the libraries' own copies run inside leanback and appcompat); moved out of DispatchRunnable2, kinds 7-9.
 */
public final class SearchViewTask implements Runnable {
    /**
     * Selects the branch in run(); any value without a case falls to the default branch, which
     * casts the target to LocationEnableCallback.
     */
    public final int type;
    public final Object target;

    /**
     * Pairs matter. For example, type 9 with a target that is not a SearchAutoComplete makes run()
     * throw a ClassCastException.
     */
    public SearchViewTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 7:
                SearchBar searchBar = ((SearchBarHolder) this.target).searchBar;
                searchBar.w = true;
                searchBar.b.requestFocus();
                break;
            case 8:
                SearchEditTextHolder searchEditTextHolder = ((SearchEditText) this.target).q;
                if (searchEditTextHolder != null) {
                    ((SearchBar) ((ReportCallbackThree) searchEditTextHolder).searchBar).getClass();
                    break;
                }
                break;
            case 9:
                SearchAutoComplete searchAutoComplete = (SearchAutoComplete) this.target;
                // f is checked first and cleared only after showSoftInput has been called, so
                // running the task again requests the keyboard only if f has been set again.
                if (searchAutoComplete.f) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.f = false;
                    break;
                }
                break;
        }
    }
}
