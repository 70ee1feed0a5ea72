package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * View settings made through ViewCompat: a list inside a scrolling screen stops its own nested
 * scrolling so the screen scrolls as one.
 */
public final class InsetsCompatHelper {
    private InsetsCompatHelper() {
    }

    public static void setNestedScrollingEnabled(View view, boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(view, enabled);
    }

    public static void applyInsets(View view, boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(view, enabled);
    }
}
