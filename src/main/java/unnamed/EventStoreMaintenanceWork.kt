/*
 * Runs one of four upkeep jobs on the event store, chosen by kind, and returns its result from
 * execute(). Kinds 9, 10 and 11 each open a transaction, mark it successful only after their work
 * and end it in finally, so a throw rolls the work back. Kind 9 reads the dropped-event counts,
 * kind 10 deletes events older than a cutoff, kind 11 clears the dropped counts and stamps the
 * metrics upload time, and any other kind hands each item of a list to scheduler.c.a.
 */
package unnamed

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import java.util.ArrayList
import java.util.HashMap

/**
 * Event-store upkeep moved out of CallbackDispatcher4 (its execute() kinds 9, 10, 11 and the context rescheduling default).
 */
class EventStoreMaintenanceWork(val target: Any?, val kind: Int) : h72 {
    override fun execute(): Any? {
        when (kind) {
            9 -> {
                val receiver = target as SerialExecutor
                pl0.e
                val builder = z55(4)
                builder.c = null
                builder.d = ArrayList<Any?>()
                builder.e = null
                builder.b = ""
                val map = HashMap<Any, Any>()
                val database = receiver.h()
                database.beginTransaction()
                try {
                    // All rows of log_event_dropped are read unfiltered; the result of
                    // SerialExecutor.s is returned as is.
                    val result = SerialExecutor.s(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()), d5(receiver, map, builder, 24)) as pl0
                    database.setTransactionSuccessful()
                    return result
                } finally {
                    database.endTransaction()
                }
            }
            10 -> {
                val receiver = target as SerialExecutor
                // Events with timestamp_ms below this go; for example 10,000 minus 3,000 gives
                // 7,000, so an event at 6,999 is removed and one at 7,000 stays.
                val cutoff = receiver.b.c() - receiver.d.d
                val database = receiver.h()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    // Counts are taken per transport_name before the delete, and each goes to
                    // receiver.m with Reason.MESSAGE_TOO_OLD.
                    val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            receiver.m(count, Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The same argument as the count query, so the rows counted are the rows
                    // deleted; the deleted count is returned.
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }
            11 -> {

                // The executor is reached through the i field of a kb5 target here.
                val receiver = (target as kb5).i as SerialExecutor
                val database = receiver.h()
                database.beginTransaction()
                try {

                    // Clearing the rows and setting last_metrics_upload_ms happen together, or
                    // neither does if one throws.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + receiver.b.c())
                            .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val scheduler = target as km5
                for (context in (scheduler.b as SerialExecutor).j(uz2(22)) as Iterable<e00>) {
                    // Every item goes to scheduler.c.a with 1 and false.
                    scheduler.c.a(context, 1, false)
                }
                return null
            }
        }
    }
}
