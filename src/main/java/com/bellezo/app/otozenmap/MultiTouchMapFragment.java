/*
 * Puts the map view from AppMapFragment inside a MapTouchFrameLayout and makes that layout the
 * fragment's root view. onCreateView builds the wrapper and sets its touch fields, while getView
 * hands back the inner map container instead of the wrapper.
 */
package com.bellezo.app.otozenmap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import java.util.ArrayList;
import java.util.Calendar;

import unnamed.MapTouchFrameLayout;

public class MultiTouchMapFragment extends AppMapFragment
{
    public MapTouchFrameLayout touchOverlay;
    public FrameLayout mapContainer;

    @Override
    public final View getView()
    {
        return mapContainer;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle args)
    {
        // The cast requires the parent's view to be a FrameLayout, otherwise a ClassCastException
        // is thrown.
        this.mapContainer = (FrameLayout) super.onCreateView(inflater, parent, args);
        touchOverlay = new MapTouchFrameLayout(getActivity());
        // Sets the overlay's state before the map is added: no touch in progress, an empty marker
        // listener list, and the current time as the last touch.
        this.touchOverlay.touchInProgress = false;
        this.touchOverlay.markerListeners = new ArrayList<>();
        this.touchOverlay.lastTouchTime = Calendar.getInstance();
        // Makes the map a child of the overlay, and the overlay is what gets returned as the root.
        this.touchOverlay.addView(mapContainer);
        return touchOverlay;
    }
}
