/*
 * Each location mode change event asks the SDK manager to refresh its status, passing false for
 * both flags.
 */
package unnamed;

final class SdkStatusTask extends BaseLocationTask<LocationModeChangeEvent> {

    final SdkManager sdkManager;

    public SdkStatusTask(SdkManager sdkManager, TaskScheduler taskScheduler) {
        super(taskScheduler, "SdkStatusManager");
        this.sdkManager = sdkManager;
    }

    @Override
    public final void onEvent(EventInfo<LocationModeChangeEvent> eventInfo) {
        this.sdkManager.refreshStatus(false, false);
    }

}
