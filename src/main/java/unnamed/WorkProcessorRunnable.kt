/*
 * With actionType 19, waits on the future in firstArg for the worker's Boolean outcome. Then,
 * under the processor lock, it drops the runner's wrapper if it is still the one registered and
 * passes the generational id and outcome to each execution listener. Other actionType values do
 * nothing.
 */
package unnamed

import java.util.concurrent.ExecutionException

/**
 * Removes a finished worker wrapper and notifies listeners (WorkManager internal), moved from MultiActionRunnable kind 19.
 */
class WorkProcessorRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            19 -> {
                val processor = target as WorkProcessor
                val future = firstArg as androidx.work.impl.utils.futures.b<*>
                val runner = secondArg as WorkerRunner
                // Defaults to true, so an interrupted or failed get still reports success.
                var succeeded = true
                try {
                    succeeded = future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                synchronized(processor.lock) {
                    val id = WorkSpecs.generationalId(runner.workSpec)
                    val workSpecId = id.workSpecId
                    // The identity check leaves alone a different wrapper registered under the
                    // same id.
                    if (processor.getWorkerWrapper(workSpecId) === runner) {
                        processor.removeWorkerWrapper(workSpecId)
                    }
                    WorkLogger.get()
                    for (listener in processor.executionListeners) {
                        (listener as ExecutionListener).onExecuted(id, succeeded)
                    }
                }
            }
        }
    }
}
