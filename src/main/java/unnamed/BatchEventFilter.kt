/*
 * Scans each entry of an event batch for an event named wzrk_fetch whose evtData value t is 5, and
 * returns at the first match; a missing entry or missing data is read as an empty entry.
 */
package unnamed

internal class BatchEventFilter() : EventBatchListener {
    override fun onEventBatch(eventBatch: FailureLogBatch, isSyncBatch: Boolean) {
        if (eventBatch.entries.isEmpty().not()) {
            val size = eventBatch.entries.size
            for (i in 0 until size) {
                val log = eventBatch.getEntry(i) ?: FailureLogEntry()
                val data = log.getMap("evtData") ?: FailureLogEntry()
                if ((log.getString("evtName", "") == "wzrk_fetch") && (data.getInt("t") == 5)) {
                    return
                }
            }
        }
    }
}
