/*
 * Fits the buddy drive-score map to a set of points, then shows the map layout, optionally with
 * the spotlight expansion.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLngBounds;
import com.bellezo.app.activities.trip.ActBuddyDriveScore;
import com.google.android.gms.maps.CameraUpdateFactory;

public final class MapFitRunnable implements Runnable {
    public final BuddyScoreHolder owner;
    public final int zoomLevel;
    public final int[] padding;
    public final LatLngBounds.Builder boundsProvider;
    public final boolean animate;

    public MapFitRunnable(BuddyScoreHolder owner, int zoomLevel, int[] padding, LatLngBounds.Builder boundsProvider, boolean animate) {
        this.owner = owner;
        this.zoomLevel = zoomLevel;
        this.padding = padding;
        this.boundsProvider = boundsProvider;
        this.animate = animate;
    }

    @Override
    public final void run() {
        ActBuddyDriveScore activity = this.owner.activity;
        int zoom = this.zoomLevel;
        // The camera moves only when both zoomLevel and the first padding entry are positive;
        // otherwise the map is shown at its current position.
        if (zoom > 0) {
            int[] pad = this.padding;
            if (pad[0] > 0) {
                // build() throws IllegalStateException if no point was added to the builder.
                LatLngBounds bounds = this.boundsProvider.build();
                Fragment mapFragment = activity.getMapFragment();
                if (mapFragment != null && mapFragment.getView() != null) {
                    // Overwrites pad[0] in the caller's shared array with the map view's height,
                    // so the caller sees the new value and a later run starts from that height.
                    pad[0] = java.lang.Math.abs(activity.getMapFragment().getView().getHeight());
                }
                // The padding handed to the camera comes from AppUtils.getMarkerSize with 0.2f,
                // the zoom level and that height.
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.getMarkerSize(0.2f, zoom, pad[0])));
            }
        }
        activity.getMapLayout().setVisibility(View.VISIBLE);
        if (this.animate) {
            ActBuddyDriveScore.showSpotlightAndExpand(activity, true, false);
        }
    }
}
