/*
 * Wraps an inflated cell_wds_buddy_list tree: a MaterialCardView, a profile image, a lock image,
 * two text views and the LinearLayout root. inflate builds the tree, optionally adds it to parent,
 * and hands it to bind. bind looks up cvMain, imgBuddyProfile, imgLock, txtFirstLatter and
 * txtValue in that order. The first absent id stops the work with a NullPointerException carrying
 * its resource name, and only a full set reaches the constructor.
 */
package com.bellezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.google.android.material.card.MaterialCardView;

import com.bellezo.app.R;
import unnamed.ViewBinding;

/**
 * Holds the views of layout cell_wds_buddy_list, looked up once by id when the binding is made.
 */
public final class CellWdsBuddyListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialCardView cvMain;
    /**
     * Typed as plain ImageView here, whereas the buddy onboarding cell types the same
     * imgBuddyProfile id as CircleImageView; each binding's cast follows the view class in its own
     * layout.
     */
    @NonNull
    public final ImageView imgBuddyProfile;
    @NonNull
    public final ImageView imgLock;
    @NonNull
    public final TextView txtFirstLatter;
    @NonNull
    public final TextView txtValue;

    public CellWdsBuddyListBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvMain,
            @NonNull ImageView imgBuddyProfile, @NonNull ImageView imgLock,
            @NonNull TextView txtFirstLatter, @NonNull TextView txtValue) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.imgBuddyProfile = imgBuddyProfile;
        this.imgLock = imgLock;
        this.txtFirstLatter = txtFirstLatter;
        this.txtValue = txtValue;
    }

    @NonNull
    public static CellWdsBuddyListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach stays false, so parent only supplies layout params; whether the root is added
        // depends solely on attachToParent.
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
        // A view under this id that is not a MaterialCardView throws ClassCastException on
        // assignment; an absent one reaches the null check below.
        MaterialCardView cvMain = rootView.findViewById(R.id.cvMain);
        if (cvMain == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.cvMain));
        }
        ImageView imgBuddyProfile = rootView.findViewById(R.id.imgBuddyProfile);
        if (imgBuddyProfile == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBuddyProfile));
        }
        // imgLock is checked before the text views, so if both it and txtValue are absent, the
        // message names imgLock.
        ImageView imgLock = rootView.findViewById(R.id.imgLock);
        if (imgLock == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgLock));
        }
        TextView txtFirstLatter = rootView.findViewById(R.id.txtFirstLatter);
        if (txtFirstLatter == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtFirstLatter));
        }
        TextView txtValue = rootView.findViewById(R.id.txtValue);
        if (txtValue == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtValue));
        }
        // The root cast runs after all five lookups; a non-LinearLayout root throws
        // ClassCastException here.
        return new CellWdsBuddyListBinding((LinearLayout) rootView, cvMain, imgBuddyProfile, imgLock,
                txtFirstLatter, txtValue);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
