package unnamed;

/**
 * Callback that receives a com.google.android.gms.maps.model.Marker result.
 */
public interface ResultCallback {
    void onResult(com.google.android.gms.maps.model.Marker result);
}
