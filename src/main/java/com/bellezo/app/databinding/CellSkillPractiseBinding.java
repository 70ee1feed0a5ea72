/*
 * Wraps an inflated cell_skill_practise tree with a tick image, an inner LinearLayout, title and
 * description text, and the LinearLayout root. inflate creates the tree, adds it to parent on
 * request, and calls bind. bind resolves imgTick, lnrMain, txtDescription and txtTitle in that
 * order and throws on the first that is absent. A binding therefore only exists when all four were
 * found.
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
 * Holds the views of layout cell_skill_practise, looked up once by id when the binding is made.
 */
public final class CellSkillPractiseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgTick;
    /**
     * lnrMain is a separate field from rootView even though both are LinearLayouts. They are the
     * same object only if the layout gives the root the lnrMain id, since findViewById checks
     * rootView first.
     */
    @NonNull
    public final LinearLayout lnrMain;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView txtTitle;

    public CellSkillPractiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTick,
            @NonNull LinearLayout lnrMain, @NonNull TextView txtDescription,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgTick = imgTick;
        this.lnrMain = lnrMain;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static CellSkillPractiseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent is used here only for layout params. The root joins it in the next step only when
        // attachToParent is true, and a null parent with true throws there.
        View root = inflater.inflate(R.layout.cell_skill_practise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellSkillPractiseBinding bind(View rootView) {
        ImageView imgTick = rootView.findViewById(R.id.imgTick);
        if (imgTick == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgTick));
        }
        // Typed as LinearLayout, so a view with this id of any other class throws
        // ClassCastException rather than NullPointerException.
        LinearLayout lnrMain = rootView.findViewById(R.id.lnrMain);
        if (lnrMain == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrMain));
        }
        TextView txtDescription = rootView.findViewById(R.id.txtDescription);
        if (txtDescription == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtDescription));
        }
        TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTitle));
        }
        // The root cast comes after every lookup; a root of another type throws ClassCastException
        // here.
        return new CellSkillPractiseBinding((LinearLayout) rootView, imgTick, lnrMain,
                txtDescription, txtTitle);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
