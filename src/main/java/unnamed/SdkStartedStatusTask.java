/*
 * Reacts to an SDK-started event by checking the SdkManager's state, then refreshing its status
 * with both flags false.
 */
package unnamed;

final class SdkStartedStatusTask extends BaseLocationTask<SdkStartedEvent> {
    final SdkManager manager;

    public SdkStartedStatusTask(SdkManager manager, TaskScheduler taskScheduler) {
        super(taskScheduler, "SdkStatusManager");

        this.manager = manager;
    }

    @Override
    public final void onEvent(EventInfo<SdkStartedEvent> event) {
        SdkManager manager = this.manager;
        SdkManager.checkState(manager);
        manager.refreshStatus(false, false);
    }
}
