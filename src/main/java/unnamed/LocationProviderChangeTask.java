/*
 * Passes each activity event it receives on to LocationProviderManager.onProviderChanged for its
 * manager, ignoring what the event contains; the base task is registered with the given scheduler
 * under a fixed name.
 */
package unnamed;

final class LocationProviderChangeTask extends BaseLocationTask<ActivityEvent> {
    final LocationProviderManager manager;

    public LocationProviderChangeTask(LocationProviderManager manager, TaskScheduler paramTaskScheduler) {
        super(paramTaskScheduler, "LocationProviderChangeManager");
        this.manager = manager;
    }

    @Override
    public final void onEvent(EventInfo<ActivityEvent> paramEventInfo) {
        LocationProviderManager.onProviderChanged(manager);
    }
}
