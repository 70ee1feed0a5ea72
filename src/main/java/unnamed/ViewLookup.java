package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a child of a bound layout by id, as the view-binding classes do; null when it is absent.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
