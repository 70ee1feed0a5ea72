// Stand-in for the driving-detection SDK's keep-awake session stopper: a listener on every event of the bus that ends the KeepAwakeModule's current session.
package unnamed;

final class SessionRunnable extends BaseLocationTask<Object> {
    private final KeepAwakeModule module;

    SessionRunnable(KeepAwakeModule module, TaskScheduler scheduler) {
        super(scheduler, "KeepAwake");
        this.module = module;
    }

    @Override
    public void onEvent(EventInfo<Object> eventInfo) {
        KeepAwakeModule.stopSession(module);
    }
}
