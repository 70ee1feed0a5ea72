/*
 * Reacts to the SDK-stopped notification for a geofence state manager. It logs the event, marks
 * the manager as not running, then asks it to recompute its state.
 */
package unnamed;

final class GeofenceSdkStoppedCallback extends GeofenceCallbackBase<GeofenceState> {
    final GeofenceStateManager manager;

    public GeofenceSdkStoppedCallback(GeofenceStateManager manager, GeofenceContext geofenceContext) {
        super(geofenceContext, "GeofenceStateManager");
        this.manager = manager;
    }

    @Override
    public final void onSdkStopped(GeofenceResult<GeofenceState> geofenceResult) {
        GeofenceStateManager geofenceStateManager = this.manager;
        GeofenceStateManager.getLogger(geofenceStateManager).debug("Sdk stopped");
        // Cleared before updateState so that the recomputation sees the stopped flag.
        GeofenceStateManager.getRunningState(geofenceStateManager).set(Boolean.FALSE);
        GeofenceStateManager.updateState(geofenceStateManager);
    }
}
