/*
 * Decrements a CountDownGate's count under its lock, unless the gate is closed. Reaching zero
 * releases the gate, while going below zero records an IllegalStateException as the gate's error
 * instead.
 */
package unnamed

/**
 * A count-down gate's release step (library internal: a task-completion counter), moved out of BackUpTask.
 */
class CountDownGateTask(val target: Any) : Runnable {

    override fun run() {
        val countDownGate = target as CountDownGate
        synchronized(countDownGate.lock) {
            if (!countDownGate.closed) {
                // For example, a count of 1 becomes 0 and releases the gate; a count of 0 becomes
                // -1 and sets the error without releasing.
                val l = countDownGate.count
                countDownGate.count = l - 1
                if (countDownGate.count <= 0) {
                    if (countDownGate.count < 0) {
                        val iStateException = IllegalStateException()
                        synchronized(countDownGate.lock) {
                            countDownGate.error = iStateException
                        }
                        return
                    }
                    countDownGate.release()
                    return
                }
                return
            }

        }
        return
    }
}
