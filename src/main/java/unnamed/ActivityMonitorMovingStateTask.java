/*
 * Task registered under the name UserActivityMonitor that forwards moving-state events to the
 * ActivityMonitor it holds.
 */
package unnamed;

 final class ActivityMonitorMovingStateTask
  extends BaseLocationTask<MovingStateEvent>
{
       final ActivityMonitor monitor;
    
    public ActivityMonitorMovingStateTask( final ActivityMonitor monitor,  final TaskScheduler taskScheduler) {
        super(taskScheduler, "UserActivityMonitor");
        this.monitor = monitor;
    }
    
    @Override
    public final void onEvent( final EventInfo<MovingStateEvent> eventInfo) {
        // Only the event's runtime class is passed, with null as the third argument, so the
        // event's own data does not reach the monitor.
        ActivityMonitor.handleActivityEvent(this.monitor, eventInfo.getEvent().getClass(), null);
    }
}
