/*
 * Handles an activity-event geofence callback queued as SdkStatusManager by calling prepare,
 * sdkStart(false, false) and finish on the manager, in that order; the event result is ignored.
 */
package unnamed;

final class SdkStatusTask2 extends GeofenceCallbackBase<ActivityEvent> {
    final SdkManager manager;

    public SdkStatusTask2(SdkManager manager, TaskQueue queue) {
        super(queue, "SdkStatusManager");
        this.manager = manager;
    }

    @Override
    public final void execute(GeofenceResult<ActivityEvent> res) {
        SdkManager n = this.manager;
        SdkManager.prepare(n);
        n.sdkStart(false, false);
        SdkManager.finish(n);
    }
}
