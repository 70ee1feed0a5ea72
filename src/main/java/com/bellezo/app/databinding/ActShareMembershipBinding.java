/*
 * Binds the act_share_membership layout. inflate creates the layout with no parent and passes its
 * root to bind. bind requires four children found by id, throws on the first that is missing, and
 * builds the binding with the root cast to LinearLayout.
 */
package com.bellezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import unnamed.ViewBinding;

/**
 * Holds the views of layout act_share_membership, looked up once by id when the binding is made.
 */
public final class ActShareMembershipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView rcvBuddy;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtDesc1;
    @NonNull
    public final TextView txtShare;

    /**
     * Takes the views as given; nothing here checks them for null.
     */
    public ActShareMembershipBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvBuddy,
            @NonNull TextView txtDesc, @NonNull TextView txtDesc1, @NonNull TextView txtShare) {
        this.rootView = rootView;
        this.rcvBuddy = rcvBuddy;
        this.txtDesc = txtDesc;
        this.txtDesc1 = txtDesc1;
        this.txtShare = txtShare;
    }

    @NonNull
    public static ActShareMembershipBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must add rootView
        // to a container.
        return bind(inflater.inflate(R.layout.act_share_membership, null, false));
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static ActShareMembershipBinding bind(View rootView) {
        // Lookups run in field order and stop at the first id not found, whose resource name goes
        // into the exception message.
        RecyclerView rcvBuddy = rootView.findViewById(R.id.rcvBuddy);
        if (rcvBuddy == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.rcvBuddy));
        }
        TextView txtDesc = rootView.findViewById(R.id.txtDesc);
        if (txtDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtDesc));
        }
        TextView txtDesc1 = rootView.findViewById(R.id.txtDesc1);
        if (txtDesc1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtDesc1));
        }
        TextView txtShare = rootView.findViewById(R.id.txtShare);
        if (txtShare == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtShare));
        }
        // Fails with ClassCastException if the layout's root view is not a LinearLayout.
        return new ActShareMembershipBinding((LinearLayout) rootView, rcvBuddy, txtDesc, txtDesc1,
                txtShare);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
