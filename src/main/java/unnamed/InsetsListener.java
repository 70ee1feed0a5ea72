/*
 * Applies window-inset padding through a dispatcher. Below API 30 it skips reprocessing when the
 * same insets arrive again; API 30 and above always store the insets and return the dispatcher's
 * result directly.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final View hostView;
    public final WindowInsetsDispatcher dispatcher;
    /**
     * Null until the first dispatch, so the first call below API 30 never matches.
     */
    public WindowInsetsCompat lastInsets;


    public InsetsListener(View hostView, WindowInsetsDispatcher callback) {
        this.hostView = hostView;
        this.dispatcher = callback;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v,  WindowInsets insets) {
        WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets, v);

        if (Build.VERSION.SDK_INT < 30) {
            InsetsCompatHelper.captureInsets(insets, this.hostView);
            // A repeat still gets padding applied but neither updates the cache nor requests
            // another pass. That stops the chain of passes that requestApplyInsets below would
            // otherwise keep starting.
            if (compat.equals(this.lastInsets)) {
                return dispatcher.applyInsetPadding(v, compat).toWindowInsets();
            }
        }

        this.lastInsets = compat;
        WindowInsetsCompat result = dispatcher.applyInsetPadding(v, compat);

        if (Build.VERSION.SDK_INT >= 30) {
            return result.toWindowInsets();
        } else {
            // read only so that the registry class is initialised
            WeakHashMap viewMap = ViewStateRegistry.registry;
            // Below API 30 each new set of insets triggers one more dispatch, which the equality
            // check above then ends.
            ViewCompat.requestApplyInsets(v);
            return result.toWindowInsets();
        }
    }
}
