/*
 * Static pass-throughs to View's window-insets methods, each forwarding its arguments unchanged;
 * WindowInsets exists from API 20, so callers must run there or higher.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewCompat {
    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }

    public static WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
