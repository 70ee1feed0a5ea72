package unnamed

import com.bellezo.app.activities.otomesssage.ActNewOtoTell

/**
 * Posted to the main looper once message statuses changed on the socket thread: redraws the sent
 * messages of ActNewOtoTell. The kind is the caller's step number; every step redraws.
 */
class NewOtoTellRefreshTask(private val activity: ActNewOtoTell, private val kind: Int) : Runnable {
    override fun run() {
        activity.updateEmptyState()
    }
}
