package unnamed;

/**
 * Task that turns the keep-awake controller off whenever an event arrives.
 */
final class KeepAwakeListener extends BaseLocationTask<ValueObject> {
   final KeepAwakeManager manager;

   public KeepAwakeListener(KeepAwakeManager manager, TaskScheduler scheduler) {
      super(scheduler, "KeepAwake");
      this.manager = manager;
   }

   @Override
   public final void onEvent(EventInfo<ValueObject> event) {
      // Any event, whatever its value, deactivates the controller.
      KeepAwakeManager.getController(this.manager).setActive(false);
   }
}
