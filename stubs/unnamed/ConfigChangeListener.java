// Stand-in for the driving-detection SDK's app-config subscriber: on each activity event it has the AppConfigChangeManager refresh (and publish a changed) app configuration.
package unnamed;

final class ConfigChangeListener extends BaseLocationTask<ActivityEvent> {
    private final AppConfigChangeManager owner;

    ConfigChangeListener(AppConfigChangeManager owner, TaskScheduler scheduler) {
        super(scheduler, "AppConfigChangeManager");
        this.owner = owner;
    }

    @Override
    public void onEvent(EventInfo<ActivityEvent> eventInfo) {
        AppConfigChangeManager.refreshConfig(owner);
    }
}
