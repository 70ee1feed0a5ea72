package io.fenteno.google

import io.fenteno.ext.PLYLogger
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener

/**
 * Singleton that defines a shared retry policy for establishing a connection to the billing client.
 */
object RetryPolicy {

    /**
     * The base delay in milliseconds between connection retry attempts.
     */
    private const val BASE_DELAY_MILLIS = 1000L

    /**
     * The delay in milliseconds between starting a connection and executing a task.
     */
    private const val TASK_DELAY_MILLIS = 2000L

    /**
     * The maximum number of connection retry attempts.
     */
    private const val MAX_RETRY = 5

    /**
     * Connection retry counter.
     */
    private var retryCounter = AtomicInteger(1)

    /**
     * Separate coroutine scope for the connection retry coroutine.
     *
     * This scope uses a [SupervisorJob] so that if one of its children coroutines fails,
     * the failure won't propagate to other children, and the scope can remain active.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Holds reference to connection retry job. While it is active, no new connection retry is started.
     */
    @Volatile
    private var retryJob: Job? = null

    /**
     * Resets the number of retries to the default value.
     */
    fun resetConnectionRetryPolicyCounter() {
        // The counter starts at 1, not 0, matching the first attempt number.
        retryCounter.set(1)
        PLYLogger.d("[RetryPolicy] Connection retry counter reset to 1.")
    }

    /**
     * Cancels connection retrying.
     */
    fun cancelConnectionRetryPolicy() {
        // Clearing the reference lets the next connectionRetryPolicy call start a fresh job
        // instead of seeing an active one.
        retryJob?.cancel()
        retryJob = null
        PLYLogger.d("[RetryPolicy] Connection retry cancelled.")
    }

    /**
     * Executes an connection retry policy, retrying an action a specified number of times with a delay between attempts.
     *
     * @param block A lambda function providing a way to pass an action to execute.
     */
    fun connectionRetryPolicy(block: () -> Unit)  {
        // Only one retry loop runs at a time; a call made while one is active is dropped, not
        // queued.
        if (retryJob?.isActive == true) {
            PLYLogger.d("[RetryPolicy] Connection retry already in progress.")
            return
        }

        // The loop never checks whether a connection succeeded, so block runs all five times, one
        // second apart (about five seconds in total), unless the job is cancelled.
        retryJob = coroutineScope.launch {
            for (attempt in 1..MAX_RETRY) {
                PLYLogger.d("[RetryPolicy] Connection retry attempt: $attempt. Waiting for $BASE_DELAY_MILLIS ms.")
                delay(BASE_DELAY_MILLIS)
                block.invoke()
            }
            PLYLogger.d("[RetryPolicy] Maximum connection retry attempts reached. Stopping.")
        }
    }

    /**
     * Executes a task with retry policy for a [BillingClient] task execution.
     *
     * This function launches the task (lambda) in [scope]. It ensures that the billing client is ready
     * before executing the task. If the client is not ready, it starts a connection
     * using the provided [BillingClientStateListener], waits and then executes the task.
     */
    internal fun taskExecutionRetryPolicy(billingClient: BillingClient,
                                 listener: BillingClientStateListener,
                                 scope: CoroutineScope,
                                 task: () -> Unit)  {
        scope.launch{
            if (billingClient.isReady()) {
                task()
            } else {
                // The task runs after a fixed two-second wait whether or not the connection has
                // completed, so it may still find the client not ready.
                billingClient.startConnection(listener)
                delay(TASK_DELAY_MILLIS)
                task()
            }
        }
    }

}
