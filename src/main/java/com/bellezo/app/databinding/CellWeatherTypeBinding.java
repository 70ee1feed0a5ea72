/*
 * Wraps an inflated cell_weather_type tree: a weather image, an inner LinearLayout, a name text
 * and the root. Unlike the other cells here, the root is a ConstraintLayout. inflate builds the
 * tree, optionally attaches it, and calls bind. bind resolves imgWeather, lnrMain and txtName in
 * turn and throws NullPointerException for the first absent one.
 */
package com.bellezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellezo.app.R;
import unnamed.ViewBinding;

/**
 * Holds the views of layout cell_weather_type, looked up once by id when the binding is made.
 */
public final class CellWeatherTypeBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout, so code reaching into rootView gets ConstraintLayout members, while
     * getRoot still exposes it as a plain View.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgWeather;
    @NonNull
    public final LinearLayout lnrMain;
    @NonNull
    public final TextView txtName;

    public CellWeatherTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgWeather,
            @NonNull LinearLayout lnrMain, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.imgWeather = imgWeather;
        this.lnrMain = lnrMain;
        this.txtName = txtName;
    }

    @NonNull
    public static CellWeatherTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_weather_type, parent, false);
        if (attachToParent) {
            // The root is added to parent before bind, so a failed bind leaves it attached. A null
            // parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellWeatherTypeBinding bind(View rootView) {
        ImageView imgWeather = rootView.findViewById(R.id.imgWeather);
        if (imgWeather == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgWeather));
        }
        LinearLayout lnrMain = rootView.findViewById(R.id.lnrMain);
        if (lnrMain == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrMain));
        }
        TextView txtName = rootView.findViewById(R.id.txtName);
        if (txtName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtName));
        }
        // The cast expects a ConstraintLayout root; a LinearLayout root, as in the other cell
        // layouts, would throw ClassCastException here.
        return new CellWeatherTypeBinding((ConstraintLayout) rootView, imgWeather, lnrMain,
                txtName);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
