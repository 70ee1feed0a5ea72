/*
 * Task named DiskQuotaMonitor that, on each event, runs the owner's quota check while holding the
 * owner's monitor, serializing it with other code synchronized on that manager.
 */
package unnamed;

final class DiskQuotaMonitorTask extends BaseLocationTask<ActivityEvent> {
    final DiskQuotaManager owner;

    public DiskQuotaMonitorTask(DiskQuotaManager diskQuotaManager, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "DiskQuotaMonitor");
        this.owner = diskQuotaManager;
    }

    @Override
    public final void onEvent(EventInfo<ActivityEvent> event) {
        synchronized (this.owner) {
            DiskQuotaManager.checkQuota(this.owner);
        }
    }
}
