/*
 * Has no inflate or bind, so a caller must find every view itself and hand all eight to the
 * constructor. Nothing checks that the views come from one tree or that each image goes with its
 * matching row. getRoot returns the LinearLayout passed in.
 */
package com.bellezo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import unnamed.ViewBinding;

/**
 * Holds the views of layout dialog_map_selection: the three map type rows, their check marks and
 * the cancel button.
 */
public final class DialogMapSelectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout frmAuto;
    @NonNull
    public final FrameLayout frmSatellite;
    @NonNull
    public final FrameLayout frmStreet;
    @NonNull
    public final ImageView imgAuto;
    @NonNull
    public final ImageView imgSatellite;
    @NonNull
    public final ImageView imgStreet;
    @NonNull
    public final TextView txtCancel;

    public DialogMapSelectionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frmAuto,
            @NonNull FrameLayout frmSatellite, @NonNull FrameLayout frmStreet,
            @NonNull ImageView imgAuto, @NonNull ImageView imgSatellite,
            @NonNull ImageView imgStreet, @NonNull TextView txtCancel) {
        this.rootView = rootView;
        this.frmAuto = frmAuto;
        this.frmSatellite = frmSatellite;
        this.frmStreet = frmStreet;
        this.imgAuto = imgAuto;
        this.imgSatellite = imgSatellite;
        this.imgStreet = imgStreet;
        this.txtCancel = txtCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
