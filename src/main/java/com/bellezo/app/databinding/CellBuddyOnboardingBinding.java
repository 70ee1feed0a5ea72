/*
 * Wraps an inflated cell_buddy_onboarding view tree so callers reach its profile image and three
 * text views through final fields instead of repeated id lookups. inflate builds the tree from the
 * layout, adds it to a parent only if asked, then hands it to bind. bind finds each child by id,
 * stops at the first one that is absent, and passes the results to the constructor. getRoot
 * returns the outer LinearLayout that inflate or the caller supplied.
 */
package com.bellezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellezo.app.R;
import com.bellezo.app.customview.CircleImageView;
import unnamed.ViewBinding;

/**
 * Holds the views of layout cell_buddy_onboarding, looked up once by id when the binding is made.
 */
public final class CellBuddyOnboardingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CircleImageView imgBuddyProfile;
    @NonNull
    public final TextView txtBuddyName;
    @NonNull
    public final TextView txtFirstLatter;
    @NonNull
    public final TextView txtMembershipType;

    public CellBuddyOnboardingBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView imgBuddyProfile, @NonNull TextView txtBuddyName,
            @NonNull TextView txtFirstLatter, @NonNull TextView txtMembershipType) {
        this.rootView = rootView;
        this.imgBuddyProfile = imgBuddyProfile;
        this.txtBuddyName = txtBuddyName;
        this.txtFirstLatter = txtFirstLatter;
        this.txtMembershipType = txtMembershipType;
    }

    @NonNull
    public static CellBuddyOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets parent supply layout params to the root while
        // leaving attachment to the next step. With a null parent the root gets no parent-derived
        // params.
        View root = inflater.inflate(R.layout.cell_buddy_onboarding, parent, false);
        if (attachToParent) {
            // The root joins parent before bind runs, so if bind then throws for a missing view
            // the root stays attached. A null parent with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellBuddyOnboardingBinding bind(View rootView) {
        // findViewById searches rootView and everything below it. The checks run in field order,
        // so the exception names only the first id not found. A view of another class under this
        // id makes the typed assignment throw ClassCastException instead.
        CircleImageView imgBuddyProfile = rootView.findViewById(R.id.imgBuddyProfile);
        if (imgBuddyProfile == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBuddyProfile));
        }
        TextView txtBuddyName = rootView.findViewById(R.id.txtBuddyName);
        if (txtBuddyName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyName));
        }
        TextView txtFirstLatter = rootView.findViewById(R.id.txtFirstLatter);
        if (txtFirstLatter == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtFirstLatter));
        }
        TextView txtMembershipType = rootView.findViewById(R.id.txtMembershipType);
        if (txtMembershipType == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtMembershipType));
        }
        // The cast runs after all lookups, so a root that is not a LinearLayout shows up as
        // ClassCastException only once every child was found.
        return new CellBuddyOnboardingBinding((LinearLayout) rootView, imgBuddyProfile,
                txtBuddyName, txtFirstLatter, txtMembershipType);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
