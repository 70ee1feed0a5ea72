/*
 * Location task tagged "KeepAwake" on the given scheduler; every activity event it receives
 * switches the keep-awake module's session to inactive.
 */
package unnamed;

final class KeepAwakeListener extends BaseLocationTask<ActivityEvent> {
   final KeepAwakeModule manager;

   public KeepAwakeListener(KeepAwakeModule manager, TaskScheduler scheduler) {
      super(scheduler, "KeepAwake");
      this.manager = manager;
   }

   @Override
   public final void onEvent(EventInfo<ActivityEvent> event) {
      KeepAwakeModule.getSession(this.manager).setActive(false);
   }
}
