package unnamed

import com.bellezo.app.activities.otomesssage.ActOtoMessage

/**
 * Posted to the main looper once the socket acknowledged a message: redraws the conversation of
 * ActOtoMessage. The kind is the caller's step number; every step redraws.
 */
class OtoChatRefreshTask(private val activity: ActOtoMessage, private val kind: Int) : Runnable {
    override fun run() {
        activity.refreshMessages()
    }
}
