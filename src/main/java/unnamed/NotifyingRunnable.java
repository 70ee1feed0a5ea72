package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Written from its caller RequestDispatcher.executeAndWait: runs the task, then sets the done flag
 * and wakes the threads waiting on the lock.
 */
public final class NotifyingRunnable implements Runnable {
    public final Object lock = new Object();
    public final AtomicBoolean done = new AtomicBoolean(false);
    public final Runnable task;

    public NotifyingRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            this.task.run();
        } finally {
            synchronized (this.lock) {
                this.done.set(true);
                this.lock.notifyAll();
            }
        }
    }
}
