/*
 * Acts as a scheduled base task. Every activity event it receives, whatever its contents, triggers
 * a static dispatch call with the stored owner.
 */
package unnamed;

/** Forwards activity lifecycle callbacks to its {@link LifecycleOwner}. */
final class ActivityLifecycleCallbackListener extends BaseLocationTask<ActivityEvent> {
    final LifecycleOwner owner;

    public ActivityLifecycleCallbackListener(LifecycleOwner owner, TaskScheduler scheduler) {
        super(scheduler, "ActivityLifecycleCallback");
        this.owner = owner;
    }

    @Override
    public final void onEvent(EventInfo<ActivityEvent> event) {
        LifecycleOwner.dispatch(owner);
    }
}
