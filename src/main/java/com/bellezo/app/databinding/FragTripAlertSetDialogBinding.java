/*
 * Gives typed access to the views of the trip-alert layout: inflate builds the layout's views
 * without attaching them, adds the root to the parent only when asked, and hands the root to bind.
 * bind finds every required view by id and throws at the first one that is absent. It passes
 * eighteen views, the root included, to the constructor as final fields, then assigns eight more
 * views to non-final fields before returning. getRoot returns the same root view, so a caller
 * inflates or binds first and then uses the returned object's fields.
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
import com.google.android.material.slider.Slider;
import unnamed.ViewBinding;

/**
 * Holds the views of layout frag_trip_alert_set_dialog, looked up once by id when the binding is
 * made.
 */
public final class FragTripAlertSetDialogBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the view it is given to LinearLayout, and getRoot returns
     * this same instance.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgDistance;
    @NonNull
    public final ImageView imgNearBy;
    @NonNull
    public final ImageView imgPlace;
    @NonNull
    public final ImageView imgPlaceDistance;
    @NonNull
    public final ImageView imgTime;
    @NonNull
    public final LinearLayout lnrDistanceBaseViewOption;
    @NonNull
    public final LinearLayout lnrMapView;
    @NonNull
    public final LinearLayout lnrTimeBaseViewOption;
    @NonNull
    public final LinearLayout lnrTurnOffNotificationSound;
    /**
     * A Material Slider rather than a platform SeekBar, so its value is read and set through the
     * Slider API.
     */
    @NonNull
    public final Slider seekBarLocation;
    /**
     * Held as a plain View, so the layout may use any view class under this id without changing
     * the binding.
     */
    @NonNull
    public final View text;
    @NonNull
    public final TextView txtCancel;
    @NonNull
    public final TextView txtGetNotification;
    @NonNull
    public final TextView txtProgressDistance;
    @NonNull
    public final TextView txtProgressTime;
    @NonNull
    public final TextView txtSave;
    @NonNull
    public final TextView txtSelectLocation;

    /**
     * This field and the seven after it are not set by the constructor, so they stay null on an
     * instance built directly; only bind assigns them, right after construction and before it
     * returns.
     */
    @NonNull
    public TextView txtAddress;

    @NonNull
    public TextView txtProgressDistanceMain;

    @NonNull
    public TextView txtFixDistanceThreshold;

    @NonNull
    public Slider seekBarTime;

    @NonNull
    public LinearLayout lnrDistanceBaseView;

    @NonNull
    public LinearLayout lnrTimeBaseView;

    @NonNull
    public LinearLayout lnrTimeNotificationSound;

    @NonNull
    public TextView txtTripTimeNearbySound;

    /**
     * Takes only the views held in final fields; bind sets the remaining eight on the new instance
     * afterwards.
     */
    public FragTripAlertSetDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgDistance, @NonNull ImageView imgNearBy, @NonNull ImageView imgPlace,
            @NonNull ImageView imgPlaceDistance, @NonNull ImageView imgTime,
            @NonNull LinearLayout lnrDistanceBaseViewOption, @NonNull LinearLayout lnrMapView,
            @NonNull LinearLayout lnrTimeBaseViewOption,
            @NonNull LinearLayout lnrTurnOffNotificationSound, @NonNull Slider seekBarLocation,
            @NonNull View text, @NonNull TextView txtCancel, @NonNull TextView txtGetNotification,
            @NonNull TextView txtProgressDistance, @NonNull TextView txtProgressTime,
            @NonNull TextView txtSave, @NonNull TextView txtSelectLocation) {
        // Stores each argument as is; the constructor does no null checks of its own, so the
        // lookups in bind are what keep these fields non-null.
        this.rootView = rootView;
        this.imgDistance = imgDistance;
        this.imgNearBy = imgNearBy;
        this.imgPlace = imgPlace;
        this.imgPlaceDistance = imgPlaceDistance;
        this.imgTime = imgTime;
        this.lnrDistanceBaseViewOption = lnrDistanceBaseViewOption;
        this.lnrMapView = lnrMapView;
        this.lnrTimeBaseViewOption = lnrTimeBaseViewOption;
        this.lnrTurnOffNotificationSound = lnrTurnOffNotificationSound;
        this.seekBarLocation = seekBarLocation;
        this.text = text;
        this.txtCancel = txtCancel;
        this.txtGetNotification = txtGetNotification;
        this.txtProgressDistance = txtProgressDistance;
        this.txtProgressTime = txtProgressTime;
        this.txtSave = txtSave;
        this.txtSelectLocation = txtSelectLocation;
    }

    @NonNull
    public static FragTripAlertSetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's own root rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.frag_trip_alert_set_dialog, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException; with false, parent only supplies layout parameters to the inflater
        // and may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any exception from bind surfaces here, after the root may already have been added to the
        // parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static FragTripAlertSetDialogBinding bind(View rootView) {
        // Lookups run in a fixed order and stop at the first miss, so only the first absent id in
        // this order is reported even when several are missing.
        ImageView imgDistance = rootView.findViewById(R.id.imgDistance);
        if (imgDistance == null) {
            // getResourceName turns the numeric id into its full name, in the form
            // package:type/entry, so the message names the view rather than an integer.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgDistance));
        }
        ImageView imgNearBy = rootView.findViewById(R.id.imgNearBy);
        if (imgNearBy == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgNearBy));
        }
        ImageView imgPlace = rootView.findViewById(R.id.imgPlace);
        if (imgPlace == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgPlace));
        }
        ImageView imgPlaceDistance = rootView.findViewById(R.id.imgPlaceDistance);
        if (imgPlaceDistance == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgPlaceDistance));
        }
        ImageView imgTime = rootView.findViewById(R.id.imgTime);
        if (imgTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgTime));
        }
        LinearLayout lnrDistanceBaseViewOption = rootView.findViewById(R.id.lnrDistanceBaseViewOption);
        if (lnrDistanceBaseViewOption == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrDistanceBaseViewOption));
        }
        LinearLayout lnrMapView = rootView.findViewById(R.id.lnrMapView);
        if (lnrMapView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrMapView));
        }
        LinearLayout lnrTimeBaseViewOption = rootView.findViewById(R.id.lnrTimeBaseViewOption);
        if (lnrTimeBaseViewOption == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrTimeBaseViewOption));
        }
        LinearLayout lnrTurnOffNotificationSound = rootView.findViewById(R.id.lnrTurnOffNotificationSound);
        if (lnrTurnOffNotificationSound == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrTurnOffNotificationSound));
        }
        // findViewById returns whatever view has the id, and assigning it to a Slider variable
        // casts it, so a view of another class under this id throws ClassCastException instead of
        // the NullPointerException below.
        Slider seekBarLocation = rootView.findViewById(R.id.seekBarLocation);
        if (seekBarLocation == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.seekBarLocation));
        }
        // As with the field, no cast narrower than View is applied here, so this lookup fails only
        // when the id is absent.
        View text = rootView.findViewById(R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text));
        }
        TextView txtCancel = rootView.findViewById(R.id.txtCancel);
        if (txtCancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtCancel));
        }
        TextView txtGetNotification = rootView.findViewById(R.id.txtGetNotification);
        if (txtGetNotification == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtGetNotification));
        }
        TextView txtProgressDistance = rootView.findViewById(R.id.txtProgressDistance);
        if (txtProgressDistance == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtProgressDistance));
        }
        TextView txtProgressTime = rootView.findViewById(R.id.txtProgressTime);
        if (txtProgressTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtProgressTime));
        }
        TextView txtSave = rootView.findViewById(R.id.txtSave);
        if (txtSave == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSave));
        }
        TextView txtSelectLocation = rootView.findViewById(R.id.txtSelectLocation);
        if (txtSelectLocation == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSelectLocation));
        }
        // From here on the views go to the non-final fields; they are still required, and a
        // missing one throws just as the earlier ones do.
        TextView txtAddress = rootView.findViewById(R.id.txtAddress);
        if (txtAddress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtAddress));
        }
        TextView txtProgressDistanceMain = rootView.findViewById(R.id.txtProgressDistanceMain);
        if (txtProgressDistanceMain == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtProgressDistanceMain));
        }
        TextView txtFixDistanceThreshold = rootView.findViewById(R.id.txtFixDistanceThreshold);
        if (txtFixDistanceThreshold == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtFixDistanceThreshold));
        }
        // A second Slider; like seekBarLocation it is cast on assignment, so a different view
        // class under this id fails with a cast error.
        Slider seekBarTime = rootView.findViewById(R.id.seekBarTime);
        if (seekBarTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.seekBarTime));
        }
        LinearLayout lnrDistanceBaseView = rootView.findViewById(R.id.lnrDistanceBaseView);
        if (lnrDistanceBaseView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrDistanceBaseView));
        }
        LinearLayout lnrTimeBaseView = rootView.findViewById(R.id.lnrTimeBaseView);
        if (lnrTimeBaseView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrTimeBaseView));
        }
        LinearLayout lnrTimeNotificationSound = rootView.findViewById(R.id.lnrTimeNotificationSound);
        if (lnrTimeNotificationSound == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrTimeNotificationSound));
        }
        TextView txtTripTimeNearbySound = rootView.findViewById(R.id.txtTripTimeNearbySound);
        if (txtTripTimeNearbySound == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTripTimeNearbySound));
        }
        // The cast of the root runs only after every lookup has succeeded, so a root that is not a
        // LinearLayout throws ClassCastException only when all ids were found.
        FragTripAlertSetDialogBinding binding = new FragTripAlertSetDialogBinding((LinearLayout) rootView, imgDistance, imgNearBy,
                imgPlace, imgPlaceDistance, imgTime, lnrDistanceBaseViewOption, lnrMapView,
                lnrTimeBaseViewOption, lnrTurnOffNotificationSound, seekBarLocation, text,
                txtCancel, txtGetNotification, txtProgressDistance, txtProgressTime, txtSave,
                txtSelectLocation);
        // These eight assignments must follow construction because the constructor has no
        // parameters for them; removing one leaves that field null on every binding.
        binding.txtAddress = txtAddress;
        binding.txtProgressDistanceMain = txtProgressDistanceMain;
        binding.txtFixDistanceThreshold = txtFixDistanceThreshold;
        binding.seekBarTime = seekBarTime;
        binding.lnrDistanceBaseView = lnrDistanceBaseView;
        binding.lnrTimeBaseView = lnrTimeBaseView;
        binding.lnrTimeNotificationSound = lnrTimeNotificationSound;
        binding.txtTripTimeNearbySound = txtTripTimeNearbySound;
        // The returned binding holds its views directly, so it is tied to this one root; a new
        // root needs a new call to bind.
        return binding;
    }

    /**
     * Returns the root passed to bind, which is also the view inflate added to the parent, so
     * callers can hand it to a dialog or container.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
