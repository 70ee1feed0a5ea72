package com.bellezo.app.otozenmap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.StandInMaps;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * The map fragment of every map screen. Without Google Play services the Google map can never become
 * ready, so the screens get the stand-in map instead, in an empty frame.
 */
public class AppMapFragment extends SupportMapFragment {

    public final boolean hasPlayServices() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle args) {
        if (hasPlayServices()) {
            return super.onCreateView(inflater, parent, args);
        }
        FrameLayout stand = new FrameLayout(inflater.getContext());
        // Like Google's map view, the map takes every touch (to pan and zoom it).
        stand.setClickable(true);
        return stand;
    }

    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        if (hasPlayServices()) {
            super.getMapAsync(callback);
        } else {
            StandInMaps.getMapAsync(callback, this::getView);
        }
    }
}
