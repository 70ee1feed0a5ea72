// Stand-in for the driving-detection SDK's event-subscriber base: a named task on a scheduler that is handed each event of its type.
package unnamed;

public abstract class BaseLocationTask<T> {
    private final TaskScheduler scheduler;
    private final String id;

    public BaseLocationTask(TaskScheduler scheduler, String id) {
        this.scheduler = scheduler;
        this.id = id;
    }

    public abstract void onEvent(EventInfo<T> eventInfo);

    // Hands the event to onEvent on this task's scheduler (EventBus calls it).
    void deliver(final EventInfo<T> eventInfo) {
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                onEvent(eventInfo);
            }
        });
    }
}
