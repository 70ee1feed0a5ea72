package com.bellezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bellezo.app.R;
import unnamed.ViewBinding;

/**
 * Holds the views of layout cell_wds_buddy_list, looked up once by id when the binding is made.
 */
public final class CellWdsBuddyListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public CellWdsBuddyListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static CellWdsBuddyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_wds_buddy_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellWdsBuddyListBinding bind(View rootView) {
        return new CellWdsBuddyListBinding((LinearLayout) rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
