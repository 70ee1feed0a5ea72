/*
 * Wraps the inflated cell_page_item layout, whose root must be a FrameLayout, as the binding's
 * root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bellezo.app.R;

/**
 * Holds layout cell_page_item, one page of a paged list; only the root is kept.
 */
public final class PageItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public PageItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false, then added by hand, so the root is returned in both cases;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.cell_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new PageItemBinding((FrameLayout) root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
