/*
 * Receives location events through a task built on the given scheduler and passes each event's
 * payload to the owning CrashDetector, but only while that detector reports itself active.
 */
package unnamed;

final class CrashDetectorCallback extends BaseLocationTask<LocationEvent> {
    final CrashDetector owner;

    public CrashDetectorCallback(CrashDetector owner, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "CrashDetector");

        this.owner = owner;
    }

    @Override
    public final void onEvent(EventInfo<LocationEvent> event) {
        if (!CrashDetector.isActive(this.owner)) {
            return;
        }
        CrashDetector.handleEvent(this.owner, event.getEvent());
    }
}
