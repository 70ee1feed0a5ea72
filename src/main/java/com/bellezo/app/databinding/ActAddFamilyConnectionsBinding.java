/*
 * Binds the act_add_family_connections layout. inflate builds the layout without a parent and
 * hands its root to bind. bind finds five required children by id and one optional child, then
 * passes them with the root to the constructor. hintText is the only view that may be null and
 * must be checked before use.
 */
package com.bellezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import unnamed.ViewBinding;

/**
 * Holds the views of layout act_add_family_connections, looked up once by id when the binding is
 * made.
 */
public final class ActAddFamilyConnectionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView rcvSuggestedBuddy;
    @NonNull
    public final TextView txtAddFromContact;
    @NonNull
    public final TextView txtAddManually;
    @NonNull
    public final LinearLayout suggestionLayout;
    /**
     * Filled with the raw findViewById result in bind, so it is null when the layout has no
     * hintText view.
     */
    @Nullable
    public final TextView hintText;

    public ActAddFamilyConnectionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull RecyclerView rcvSuggestedBuddy, @NonNull TextView txtAddFromContact,
            @NonNull TextView txtAddManually, @NonNull LinearLayout suggestionLayout, @Nullable TextView hintText) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.rcvSuggestedBuddy = rcvSuggestedBuddy;
        this.txtAddFromContact = txtAddFromContact;
        this.txtAddManually = txtAddManually;
        this.suggestionLayout = suggestionLayout;
        this.hintText = hintText;
    }

    @NonNull
    public static ActAddFamilyConnectionsBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root's XML layout params are not resolved
        // against a parent, and the caller must attach rootView itself.
        return bind(inflater.inflate(R.layout.act_add_family_connections, null, false));
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static ActAddFamilyConnectionsBinding bind(View rootView) {
        // Views are checked in field order; the first missing id throws, so the message names only
        // that one even if others are missing too.
        ImageView imgBack = rootView.findViewById(R.id.imgBack);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBack));
        }
        RecyclerView rcvSuggestedBuddy = rootView.findViewById(R.id.rcvSuggestedBuddy);
        if (rcvSuggestedBuddy == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.rcvSuggestedBuddy));
        }
        TextView txtAddFromContact = rootView.findViewById(R.id.txtAddFromContact);
        if (txtAddFromContact == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtAddFromContact));
        }
        TextView txtAddManually = rootView.findViewById(R.id.txtAddManually);
        if (txtAddManually == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtAddManually));
        }
        LinearLayout suggestionLayout = rootView.findViewById(R.id.suggestionLayout);
        if (suggestionLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.suggestionLayout));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout; it runs
        // only after every required view was found.
        return new ActAddFamilyConnectionsBinding((LinearLayout) rootView, imgBack,
                rcvSuggestedBuddy, txtAddFromContact, txtAddManually, suggestionLayout, rootView.findViewById(R.id.hintText));
    }

    @Override
    public View getRoot() {
        // Returns the same LinearLayout stored at construction, which is what the ViewBinding
        // interface hands out.
        return rootView;
    }
}
