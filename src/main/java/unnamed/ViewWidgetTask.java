/*
 * Runnable that performs one of six widget actions chosen by type, on the target cast to the class
 * that type expects. A type other than 13, 14, 16, 17, 20 or 21 does nothing. A target of the
 * wrong class throws ClassCastException when run.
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
 * Widget library internals (StaggeredGridLayoutManager, TextInputLayout, Toolbar, menu, scroller, ViewPager; the libraries' own copies run inside their jars); moved out of DispatchRunnable2, kinds 13, 14, 16, 17, 20, 21.
 */
public final class ViewWidgetTask implements Runnable {
    public final int type;
    public final Object target;

    public ViewWidgetTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 13:
                ((StaggeredGridLayoutManager) this.target).R0();
                break;
            case 14:
                // The view reached through the layout is clicked. Its drawables then jump to their
                // current state, so no state-change animation is left running.
                View view = ((TextInputLayout) this.target).c.i;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                break;
            case 16:
                ((Toolbar) this.target).v();
                break;
            // Rebuilds panel 0's menu. Updates are suspended when the menu is a MenuElement, and
            // the menu is cleared. If the callback declines to create or prepare it, the menu is
            // cleared again, leaving it empty rather than half-built.
            case 17:
                MenuHolder menuHolder = (MenuHolder) this.target;
                PanelCallback panelCallback = menuHolder.callback;
                Menu menu = menuHolder.getMenu();
                MenuElement menuElement = menu instanceof MenuElement ? (MenuElement) menu : null;
                if (menuElement != null) {
                    menuElement.suspendUpdates();
                }
                // The finally block runs both on the break and when a callback throws. Every
                // suspendUpdates is therefore paired with resumeUpdates under the same non-null
                // check.
                try {
                    menu.clear();
                    if (!panelCallback.onCreatePanelMenu(0, menu) || !panelCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    break;
                } finally {
                    if (menuElement != null) {
                        menuElement.resumeUpdates();
                    }
                }
            case 20:
                ((ScrollTask) this.target).setPosition(0);
                break;
            case 21:
                ViewPager viewPager = (ViewPager) this.target;
                viewPager.setScrollState(0);
                viewPager.q();
                break;
        }
    }
}
