/*
 * Handles a pick from a navigation list dialog by opening Google Maps directions for the stored
 * trip, either from the stored origin or with no origin given.
 */
package unnamed;

import android.app.Activity;
import android.location.Location;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import velretor.com.blellibrary.clever.CleverTapConstant;

public final class MapNavigationChoiceListener implements MaterialDialog.ListCallback {
    public final NavigationLauncher navigator;
    public final Activity           activity;
    public final Location           origin;
    public final Location           destination;
    public final boolean            isDriving;
    /**
     * The mode, the driving flag and both locations are captured when the dialog is built and are
     * passed unchanged on each selection.
     */
    public final CleverTapConstant.TripModule.MapNavigationEnum mode;

    public MapNavigationChoiceListener(NavigationLauncher navigator, Activity activity, Location origin,
                                Location destination, boolean isDriving, CleverTapConstant.TripModule.MapNavigationEnum mode) {
        this.navigator = navigator;
        this.activity = activity;
        this.origin = origin;
        this.destination = destination;
        this.isDriving = isDriving;
        this.mode = mode;
    }

    @Override
    public final void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        if (which == 0) {
            navigator.getClass();
            // The first list item asks for directions from the stored origin to the destination.
            NavigationLauncher.openGoogleMaps(activity, origin, destination, isDriving, mode);
        } else if (which == 1) {
            navigator.getClass();
            // The second list item passes the origin as null, so only the destination is given.
            NavigationLauncher.openGoogleMaps(activity, null, destination, isDriving, mode);
        } else {
            navigator.getClass();
        }
    }
}
