/*
 * Wraps an inflated cell_road_type tree, exposing a selection image, a name text and the
 * LinearLayout root. inflate builds the tree and calls bind, which resolves imgSelected and then
 * txtName. bind throws NullPointerException naming the first absent id before any binding is
 * created.
 */
package com.bellezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellezo.app.R;
import unnamed.ViewBinding;

/**
 * Holds the views of layout cell_road_type, looked up once by id when the binding is made.
 */
public final class CellRoadTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgSelected;
    @NonNull
    public final TextView txtName;

    public CellRoadTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelected,
            @NonNull TextView txtName) {
        this.rootView = rootView;
        this.imgSelected = imgSelected;
        this.txtName = txtName;
    }

    @NonNull
    public static CellRoadTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but attach false lets parent shape the root's layout params,
        // while the flag alone decides the addView below.
        View root = inflater.inflate(R.layout.cell_road_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellRoadTypeBinding bind(View rootView) {
        // findViewById also matches rootView itself, so an id set on the root would return the
        // root. A non-ImageView there throws ClassCastException on this assignment.
        ImageView imgSelected = rootView.findViewById(R.id.imgSelected);
        if (imgSelected == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgSelected));
        }
        TextView txtName = rootView.findViewById(R.id.txtName);
        if (txtName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtName));
        }
        // The root is cast after both lookups, so a wrong root type is seen only when both
        // children exist.
        return new CellRoadTypeBinding((LinearLayout) rootView, imgSelected, txtName);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
