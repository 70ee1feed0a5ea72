package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout with the inflater of the given view's context.
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    public static View inflate(View context, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
