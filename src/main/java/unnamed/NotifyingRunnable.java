package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Written from its caller RequestDispatcher.executeAndWait: runs the task, then sets the done flag d
 * and wakes the threads waiting on the lock c.
 */
public final class NotifyingRunnable implements Runnable {
    public final Object c = new Object();
    public final AtomicBoolean d = new AtomicBoolean(false);
    public final Runnable task;

    public NotifyingRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            this.task.run();
        } finally {
            synchronized (this.c) {
                this.d.set(true);
                this.c.notifyAll();
            }
        }
    }
}
