package unnamed

import com.dortelor.sdk.payload.submission.PayloadSubmitter

/**
 * The driving SDK's payload-submission step (library internal), moved out of RefreshBuddyListTask.
 */
class PayloadSubmitTask(private val context: Any) : Runnable {

    override fun run() {
        PayloadSubmitter.a(context as PayloadSubmitter)
    }
}
