package unnamed;

/**
 * Callback that receives a com.google.android.gms.maps.model.Marker result; a weakly held one is
 * also told of a result without a value (DispatchRunnable2 kind 19).
 */
public interface ResultCallback {
    void onResult(com.google.android.gms.maps.model.Marker result);

    default void onResult() { }
}
