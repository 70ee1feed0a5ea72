/*
 * Scheduled task named BatteryMonitor whose onEvent ignores the event data and runs
 * BatteryStatusManager.checkBattery on its manager.
 */
package unnamed;

final class BatteryMonitorTask extends BaseLocationTask<ActivityEvent> {
    final BatteryStatusManager outer;
    public BatteryMonitorTask(BatteryStatusManager manager, TaskScheduler scheduler) {
        super(scheduler, "BatteryMonitor");
        this.outer = manager;
    }

    @Override
    public final void onEvent(EventInfo<ActivityEvent> info) {
        BatteryStatusManager.checkBattery(this.outer);
    }
}
