/*
 * Cancels one job while holding the task manager's lock. The job's pending runnable entry is
 * removed first, and only when one was present is its worker also removed and given a WorkerTask
 * with argument 0 on that worker's own executor.
 */
package unnamed;

import java.util.Objects;

public final class CancelTaskRunnable implements Runnable {
    public final WorkContext job;
    public final TaskManager manager;

    public CancelTaskRunnable(TaskManager taskManager, WorkContext job) {
        this.manager = taskManager;
        this.job = job;
    }

    @Override
    public final void run() {
        synchronized (manager.lock) {
            // Both removals happen inside the same lock, so a second run for the same job finds no
            // entry and schedules nothing.
            if ((CancelTaskRunnable) manager.runnables.remove(job) != null) {
                Worker cancelWorker = (Worker) manager.workers.remove(job);
                if (cancelWorker != null) {
                    WorkContext id = job;
                    WorkerImpl worker = (WorkerImpl) cancelWorker;
                    androidx.work.Logger logger = androidx.work.Logger.get();
                    Objects.toString(id);
                    logger.getClass();
                    worker.executor.execute(new WorkerTask(worker, 0));
                }
            } else {
                androidx.work.Logger logger = androidx.work.Logger.get();
                job.toString();
                logger.getClass();
            }
        }
    }
}
