package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellezo.app.activities.location.labellocation.ActAddLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * The add location screen's map tap, its label result and its map type change.
 */
public final class MapCallback implements GoogleMap.OnMapClickListener, ActivityResultCallback<ActivityResult>, ActivityResultListener {
    public final ActAddLocation activity;

    public MapCallback(ActAddLocation activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap moves the pin there; the camera stopping then looks up the new address.
        activity.addressLookupPending = true;
        activity.googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            new DispatchRunnable4(7, activity, result.getData()).run();
        }
    }

    public void onMapTypeChanged() {
        activity.adjustMapType();
    }
}
