/*
 * Runs tasks for the Helpshift SDK on a handler threader in three ways: directly, passed on to the
 * main thread, or with the caller blocking until the task has run. The constructor keeps the
 * threaders in generic fields. The post methods cast them back, and HelpshiftTask kind 20 casts
 * them back too.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind 6 of RequestDispatcher, moved here verbatim: the Helpshift SDK's executors (a registry and a
 * handler threader, the main-looper executor) and its post/wait helpers.
 */
public final class HelpshiftExecutors {
    public final int kind;
    public Object inFlight;
    public Object pending;
    public Object queue;
    public Object readyQueue;

    public HelpshiftExecutors(HelpshiftThreader registry, HelpshiftThreader handler, ErrorLogConsumer mainLooper) {
        this.kind = 6;
        // queue only serves as a monitor, so one executeAndWait caller at a time posts and waits.
        this.queue = new Object();
        this.pending = registry;
        this.inFlight = handler;
        this.readyQueue = mainLooper;
    }

    public void postWithPriority(Runnable runnable) {
        // Kind 20 makes the HelpshiftTask, once the handler threader runs it, run the runnable on
        // the main thread with its exceptions logged.
        HelpshiftTask tb2 = new HelpshiftTask(20, this, runnable);
        ((HelpshiftThreader)this.inFlight).submitTask(tb2);
    }

    public void post(Runnable runnable) {
        ((HelpshiftThreader)this.inFlight).submitTask(runnable);
    }

    /**
     * Blocks the caller until the wrapped runnable reports it is done; callers line up on queue's
     * monitor.
     */
    public void executeAndWait(Runnable runnable) {
        NotifyingRunnable waiter = new NotifyingRunnable(runnable);
        synchronized (this.queue) {
            this.post(waiter);
            synchronized (waiter.lock) {
                try {
                    // The done flag is tested before each wait, so a task that already finished is
                    // not waited for, and a spurious wakeup loops back to the test.
                    while (!((AtomicBoolean)waiter.done).get()) {
                        waiter.lock.wait();
                    }
                }
                catch (InterruptedException interruptedException) {
                    AppLogger.v(interruptedException, "NotifyingRunnable", "Exception in NotifyingRunnable");
                    // On interrupt the wait ends without knowing whether the task ran; the
                    // interrupt flag is set again so the caller can still see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
