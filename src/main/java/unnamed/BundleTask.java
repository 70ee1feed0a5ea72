/*
 * An abstract task bound to a session handle: scheduleOn prepares that session, then gives the
 * scheduler its id and a callback holding this task, the request and the message id.
 */
package unnamed;

import android.os.Bundle;

public abstract class BundleTask {

    private final SessionHandle scope;

    public BundleTask(SessionHandle scope) {
        this.scope = scope;
    }

    public TaskScheduler createTask() {
        return null;
    }

    public abstract void execute();

    public final void scheduleOn(TaskScheduler scheduler, Bundle request, long messageId) {
        SessionHandle target = scope;
        target.prepare();
        scheduler.schedule(target.getId(), new TaskCallback2(this, request, messageId));
    }

    public static SessionHandle getScope(BundleTask task) {
        return task.scope;
    }
}
