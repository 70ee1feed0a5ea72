/*
 * Wraps an inflated cell_plan_user_list tree, giving direct access to a CircleImageView, three
 * text views and the LinearLayout root. inflate creates the tree, adds it to parent only on
 * request, and delegates to bind. bind resolves each id in turn and stops at the first gap with a
 * NullPointerException that carries the resource name. The cell_plan_user_list_edit binding looks
 * up the same imgProfile, txtFirstLatter and txtUserName ids but has no membership-type view.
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
 * Holds the views of layout cell_plan_user_list, looked up once by id when the binding is made.
 */
public final class CellPlanUserListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CircleImageView imgProfile;
    @NonNull
    public final TextView txtFirstLatter;
    @NonNull
    public final TextView txtMemberShipType;
    @NonNull
    public final TextView txtUserName;

    /**
     * No checks happen here: views passed in directly are kept without verifying that they share
     * one tree or are non-null.
     */
    public CellPlanUserListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgProfile,
            @NonNull TextView txtFirstLatter, @NonNull TextView txtMemberShipType,
            @NonNull TextView txtUserName) {
        this.rootView = rootView;
        this.imgProfile = imgProfile;
        this.txtFirstLatter = txtFirstLatter;
        this.txtMemberShipType = txtMemberShipType;
        this.txtUserName = txtUserName;
    }

    @NonNull
    public static CellPlanUserListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true with a null parent reaches parent.addView and throws
        // NullPointerException. The root is attached before bind, so a later bind failure leaves
        // it in parent.
        View root = inflater.inflate(R.layout.cell_plan_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellPlanUserListBinding bind(View rootView) {
        // Each typed local takes the generic result of findViewById. A view of the wrong class
        // under an id therefore throws ClassCastException on assignment, rather than the
        // NullPointerException used for an absent id.
        CircleImageView imgProfile = rootView.findViewById(R.id.imgProfile);
        if (imgProfile == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgProfile));
        }
        TextView txtFirstLatter = rootView.findViewById(R.id.txtFirstLatter);
        if (txtFirstLatter == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtFirstLatter));
        }
        // The id here is txtMemberShipType with a capital S, a different resource from the
        // txtMembershipType used by the buddy onboarding cell.
        TextView txtMemberShipType = rootView.findViewById(R.id.txtMemberShipType);
        if (txtMemberShipType == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtMemberShipType));
        }
        TextView txtUserName = rootView.findViewById(R.id.txtUserName);
        if (txtUserName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtUserName));
        }
        return new CellPlanUserListBinding((LinearLayout) rootView, imgProfile, txtFirstLatter,
                txtMemberShipType, txtUserName);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
