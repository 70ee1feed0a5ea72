/*
 * Wraps an inflated frag_location_reminder_list tree, giving direct fields for three images, five
 * inner LinearLayouts, a RecyclerView, a title and the LinearLayout root. inflate builds the tree,
 * adds it to parent only when asked, and passes it to bind. bind resolves ten ids in a fixed order
 * and throws NullPointerException naming the first absent one, so a binding exists only when every
 * view was found. The constructor then just stores the references.
 */
package com.bellezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import unnamed.ViewBinding;

/**
 * Holds the views of layout frag_location_reminder_list, looked up once by id when the binding is
 * made.
 */
public final class FragLocationReminderListBinding implements ViewBinding {
    /**
     * The outer LinearLayout. lnrMainLayout below is a distinct lookup and is the same object only
     * if the root itself carries that id, since findViewById checks rootView first.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgMapReminder;
    @NonNull
    public final ImageView imgNoReminder;
    @NonNull
    public final LinearLayout lnrCreateReminder;
    @NonNull
    public final LinearLayout lnrMainLayout;
    @NonNull
    public final LinearLayout lnrNoReminderView;
    @NonNull
    public final LinearLayout lnrTopView;
    @NonNull
    public final LinearLayout lnrWatchVideo;
    /**
     * Only the RecyclerView reference is held; this binding attaches no adapter or layout manager,
     * so list content stays with the caller.
     */
    @NonNull
    public final RecyclerView rcvLocationReminder;
    @NonNull
    public final TextView txtTitle;

    public FragLocationReminderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull ImageView imgMapReminder, @NonNull ImageView imgNoReminder,
            @NonNull LinearLayout lnrCreateReminder, @NonNull LinearLayout lnrMainLayout,
            @NonNull LinearLayout lnrNoReminderView, @NonNull LinearLayout lnrTopView,
            @NonNull LinearLayout lnrWatchVideo, @NonNull RecyclerView rcvLocationReminder,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgMapReminder = imgMapReminder;
        this.imgNoReminder = imgNoReminder;
        this.lnrCreateReminder = lnrCreateReminder;
        this.lnrMainLayout = lnrMainLayout;
        this.lnrNoReminderView = lnrNoReminderView;
        this.lnrTopView = lnrTopView;
        this.lnrWatchVideo = lnrWatchVideo;
        this.rcvLocationReminder = rcvLocationReminder;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static FragLocationReminderListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params for the root while attach stays false, so the flag below
        // alone decides attachment.
        View root = inflater.inflate(R.layout.frag_location_reminder_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here. The root
            // joins parent before bind, so a bind failure leaves it attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static FragLocationReminderListBinding bind(View rootView) {
        // Lookups run in field order. When several ids are absent, only the earliest missing one
        // is reported, and the ones after it are never checked.
        ImageView imgBack = rootView.findViewById(R.id.imgBack);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBack));
        }
        ImageView imgMapReminder = rootView.findViewById(R.id.imgMapReminder);
        if (imgMapReminder == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgMapReminder));
        }
        ImageView imgNoReminder = rootView.findViewById(R.id.imgNoReminder);
        if (imgNoReminder == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgNoReminder));
        }
        LinearLayout lnrCreateReminder = rootView.findViewById(R.id.lnrCreateReminder);
        if (lnrCreateReminder == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrCreateReminder));
        }
        LinearLayout lnrMainLayout = rootView.findViewById(R.id.lnrMainLayout);
        if (lnrMainLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrMainLayout));
        }
        LinearLayout lnrNoReminderView = rootView.findViewById(R.id.lnrNoReminderView);
        if (lnrNoReminderView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrNoReminderView));
        }
        LinearLayout lnrTopView = rootView.findViewById(R.id.lnrTopView);
        if (lnrTopView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrTopView));
        }
        LinearLayout lnrWatchVideo = rootView.findViewById(R.id.lnrWatchVideo);
        if (lnrWatchVideo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrWatchVideo));
        }
        // Typed as the androidx RecyclerView, so a view of another class under this id throws
        // ClassCastException on assignment instead of taking the null path.
        RecyclerView rcvLocationReminder = rootView.findViewById(R.id.rcvLocationReminder);
        if (rcvLocationReminder == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.rcvLocationReminder));
        }
        TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTitle));
        }
        // The root cast comes last; a root that is not a LinearLayout throws ClassCastException
        // only after all ten children were found.
        return new FragLocationReminderListBinding((LinearLayout) rootView, imgBack,
                imgMapReminder, imgNoReminder, lnrCreateReminder, lnrMainLayout, lnrNoReminderView,
                lnrTopView, lnrWatchVideo, rcvLocationReminder, txtTitle);
    }

    /**
     * Returns the same root object stored at construction, typed as View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
