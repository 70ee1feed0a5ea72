// Stand-in for the driving-detection SDK's control-message subscriber base: a named task on a scheduler that is handed each control message it is registered for, with its argument.
package unnamed;

import com.dortelor.sdk.events.ControlMessage;

public abstract class ControlMessageTask {
    private final TaskScheduler scheduler;
    private final String id;

    public ControlMessageTask(TaskScheduler scheduler, String id) {
        this.scheduler = scheduler;
        this.id = id;
    }

    public abstract void onMessage(ControlMessage controlMessage, Object obj);

    // Hands the message to onMessage on this task's scheduler (EventBus calls it).
    void deliver(final ControlMessage controlMessage, final Object obj) {
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                onMessage(controlMessage, obj);
            }
        });
    }
}
