/*
 * Wraps an inflated cell_cancel_subscription tree, exposing its one text view and the LinearLayout
 * root. inflate produces the tree, attaches it to parent only on request, and calls bind. bind
 * looks the text view up by id and builds the binding, throwing NullPointerException with the
 * resource name when the view is absent.
 */
package com.bellezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellezo.app.R;
import unnamed.ViewBinding;

/**
 * Holds the views of layout cell_cancel_subscription, looked up once by id when the binding is
 * made.
 */
public final class CellCancelSubscriptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView txtCancelSubscription;

    public CellCancelSubscriptionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txtCancelSubscription) {
        this.rootView = rootView;
        this.txtCancelSubscription = txtCancelSubscription;
    }

    @NonNull
    public static CellCancelSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false gives the root parent-based layout params without
        // adding it; adding is done separately below, and a null parent with attachToParent true
        // throws there.
        View root = inflater.inflate(R.layout.cell_cancel_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellCancelSubscriptionBinding bind(View rootView) {
        TextView txtCancelSubscription = rootView.findViewById(R.id.txtCancelSubscription);
        if (txtCancelSubscription == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtCancelSubscription));
        }
        // The root must itself be a LinearLayout; any other root type throws ClassCastException
        // here, after the lookup has succeeded.
        return new CellCancelSubscriptionBinding((LinearLayout) rootView, txtCancelSubscription);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
