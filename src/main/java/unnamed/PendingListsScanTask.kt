package unnamed

/**
 * A library's pending-list scan and clear (library internal), moved out of BackUpTask.
 */
class PendingListsScanTask(val target: Any) : Runnable {

    override fun run() {
        val pendingLists = target as PendingListsHolder
        // Entries are expected to be null; any other entry fails the cast.
        synchronized(pendingLists.activeItems as ArrayList<*>) {
            val b2 = pendingLists.activeItems as ArrayList<*>
            var i2 = 0
            val size2 = b2.size
            while (i2 < size2) {
                val o = b2[i2]
                if (o != null) {
                    i2++
                    throw ClassCastException()
                }
                CleverTapUtils2.pattern
                i2++
            }
        }

        // The pending list is scanned the same way under its own lock, then cleared.
        synchronized(pendingLists.pendingItems as ArrayList<*>) {
            val c2 = pendingLists.pendingItems as ArrayList<*>
            var i3 = 0
            val size3 = c2.size
            while (i3 < size3) {
                val o2 = c2[i3]
                if (o2 != null) {
                    i3++
                    throw ClassCastException()
                }
                CleverTapUtils2.pattern
                i3++
            }
            (pendingLists.pendingItems as ArrayList<*>).clear()
        }

        return
    }
}
