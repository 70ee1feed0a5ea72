/*
 * Reacts to a boot-complete event by re-applying the geofence that GeofenceStateManager has
 * stored. It reads and applies the fence through the manager's static accessors, so all geofence
 * state stays in the manager.
 */
package unnamed;

final class GeofenceBootHandler extends BaseLocationTask<BootCompleteEvent> {
    final GeofenceStateManager manager;

    public GeofenceBootHandler(GeofenceStateManager geofenceStateManager, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "GeofenceStateManager");
        this.manager = geofenceStateManager;
    }

    @Override
    public final void onEvent(EventInfo<BootCompleteEvent> eventInfo) {
        GeofenceStateManager geofenceStateManager = this.manager;
        GeofenceStateManager.getLogger(geofenceStateManager).debug("Boot complete event received");
        StoredGeofence fence = GeofenceStateManager.getStoredGeofence(geofenceStateManager);
        // With no stored fence, nothing is applied after boot.
        if (fence != null) {
            GeofenceStateManager.applyGeofence(geofenceStateManager, fence);
        }
    }
}
