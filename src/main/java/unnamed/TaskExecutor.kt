package unnamed

import java.util.concurrent.Executor

/**
 * Executor that runs each task at once on the calling thread (kind 1: the message broadcast
 * handling and its continuations).
 */
class TaskExecutor(@JvmField val kind: Int) : Executor {

    override fun execute(command: Runnable) {
        command.run()
    }
}
