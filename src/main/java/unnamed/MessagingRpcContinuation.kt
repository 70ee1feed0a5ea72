package unnamed

import android.os.BaseBundle
import android.os.Bundle
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Firebase Messaging RPC step (library internal: resends a request through the messenger when
 * asked), moved out of MetadataSource.
 */
class MessagingRpcContinuation : Continuation<Bundle?, Any?> {

    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    override fun then(task: Task<Bundle?>): Any? {
        val rpc = defaults as MessagingRpc
        if (!task.isSuccessful) {
            // A failed task is passed through unchanged.
            return task
        }
        val result: BaseBundle? = task.result
        // The request is sent again through the messaging RPC only when the result has a
        // "google.messenger" key. Otherwise the original task is returned.
        return if (result != null && result.containsKey("google.messenger"))
            rpc.sendRequest(inherit as Bundle?).onSuccessTask(TaskExecutors.DIRECT, RpcContinuations.EXTRACT_RESPONSE)
        else task
    }
}
