/*
 * Stores one pending event and then schedules its upload: execute casts the held objects to an
 * EventUploader, a TransportTarget and a PendingEvent, writes the event through the uploader's
 * event store in one transaction, then schedules the target.
 */
package unnamed

import android.util.Log

/**
 * The event-store work (GuardedWork) moved out of SendTask: stores one transport event, then
 * schedules its upload.
 */
class EventStoreWork : GuardedWork {

    @JvmField
    val kind: Int
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val tertiary: Any?

    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) {
        this.kind = i; this.primary = o; this.secondary = o1; this.tertiary = o2
    }

    override fun execute(): Any? {
        val b = primary as EventUploader
        val store = b.eventStore as EventStore
        val target = secondary as TransportTarget
        val event = tertiary as PendingEvent
        if (Log.isLoggable("TRuntime.".plus("SQLiteEventStore"), 3)) {
            StringBuilder("Storing event with priority=").append(target.priority)
        }
        store.inTransaction(TransportEventStoreFunction(store, event, target, 22)) as Long
        // Runs only after inTransaction returns, so the event is written before its target is
        // scheduled.
        b.scheduler.schedule(target, 1, false)
        return null
    }
}
