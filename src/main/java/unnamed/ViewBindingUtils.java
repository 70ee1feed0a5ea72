package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a child of a bound layout by id, as the view-binding classes do; null when it is absent.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
