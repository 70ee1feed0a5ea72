/*
 * Runnable that hands a stored result to the holder's callback and then stops the owner's worker.
 */
package unnamed;

import java.util.ArrayList;

final class StopAfterDeliveryTask implements Runnable {
    final TaskResult result;

    final TaskDispatcher.ResultHolder holder;
    final TaskDispatcher owner;


    public StopAfterDeliveryTask(TaskDispatcher owner,
            TaskDispatcher.ResultHolder resultLatch,
            ArrayList batch,
            TaskResult results) {
        this.owner = owner ;
        this.holder = resultLatch;
        this.result = results;
    }

    @Override
    public final void run() {
        ((TaskResultListener) this.holder.getCallback()).onResult(this.result);
        // Runs only after delivery, so if onResult throws, the worker is never stopped.
        TaskDispatcher.getWorker(this.owner).stop();
    }
}
