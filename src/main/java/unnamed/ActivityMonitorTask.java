package unnamed;

/**
 * Forwards only the class of each unknown-state event to the owner; the third argument is always null.
 */
final class ActivityMonitorTask extends GeofenceCallbackBase<UnknownStateEvent>
{
    final ActivityMonitor owner;

    public ActivityMonitorTask(final ActivityMonitor owner, final TaskScheduler scheduler)
    {
        super(scheduler, "UserActivityMonitor");
        this.owner = owner;
    }

    @Override
    public final void onEvent(final EventInfo<UnknownStateEvent> eventBase)
    {
        ActivityMonitor.handleEvent(this.owner, eventBase.getEvent().getClass(), null);
    }
}
