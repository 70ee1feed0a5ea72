/*
 * Holds fixed settings for running background workers: two executors, a clock, factories for
 * workers and input mergers, a scheduler and three numeric limits.
 */
package unnamed

import java.util.concurrent.ExecutorService

class WorkerConfig(builder: WorkerConfigBuilder) {
    /**
     * The boolean passed to createDefaultExecutor is the only difference between this executor and
     * taskExecutor.
     */
    val executor: ExecutorService = ExecutorFactory.createDefaultExecutor(false)
    val taskExecutor: ExecutorService = ExecutorFactory.createDefaultExecutor(true)
    val clock: DefaultClock = DefaultClock(26)
    val workerFactory: BasicWorkerFactory = BasicWorkerFactory()
    val inputMergerFactory: InputMergerSource = InputMergerSource.DEFAULT
    val scheduler: DefaultTaskScheduler = DefaultTaskScheduler(28)
    val maxJobSchedulerId = Int.MAX_VALUE
    val maxSchedulerLimit = 8
    val maxContentTriggerWorkers = 20
}
