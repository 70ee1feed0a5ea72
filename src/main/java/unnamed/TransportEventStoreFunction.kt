/*
 * Runs one of three event-store steps, chosen by kind, on the object passed to apply. Kind 22
 * inserts one event with its context, payload chunks and metadata, and kind 23 turns event rows
 * into stored events. The default summarises dropped-event counts and storage into a ClientStats.
 * primary is the EventStore in every case, while secondary and tertiary change meaning per kind,
 * as the casts show.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import java.util.Arrays
import java.util.Collections

/**
 * Datatransport event store steps run inside the store's transaction (library internal: insert
 * one event, load event rows, summarise dropped events), moved out of SendTask (apply kinds 22,
 * 23 and the default).
 */
class TransportEventStoreFunction : StoreFunction {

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

    override fun apply(o: Any?): Any? {
        val d1 = tertiary
        val c = secondary
        val b = primary
        // Any kind other than 22 and 23 takes the dropped-events branch.
        when (kind) {
            22 -> {
                val database = o as SQLiteDatabase
                val store = b as EventStore
                val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                // The database size is page_size times page_count, e.g. 4096 times 250 pages gives
                // 1,024,000 bytes.
                val size = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.config
                val event = c as PendingEvent
                val transportName = event.transportName
                // When the store is full, the event is not written. One CACHE_FULL drop is
                // recorded for its transport name, and -1 is returned instead of a row id.
                if (size >= config.maxStorageBytes) {
                    store.recordDropped(1L, LogEventDropped.Reason.CACHE_FULL, transportName)
                    return -1L
                }
                val e = d1 as TransportTarget
                // An existing context row for this backend and priority is reused. Otherwise a new
                // one is inserted with next_request_ms 0 and, if present, its extras as Base64
                // text.
                val contextId = EventStore.findContextId(database, e)
                val longValue: Long
                if (contextId != null) {
                    longValue = contextId
                } else {
                    val contentValues = ContentValues()
                    contentValues.put("backend_name", e.backendName)
                    contentValues.put("priority", PriorityCodes.toValue(e.priority))
                    contentValues.put("next_request_ms", 0)
                    val bArr = e.extras
                    if (bArr != null) {
                        contentValues.put("extras", Base64.encodeToString(bArr, 0))
                    }
                    longValue = database.insert("transport_contexts", null, contentValues)
                }
                val payload = event.payload
                val bArr2 = payload.bytes
                val maxBlob = config.maxBlobBytes
                // A payload up to maxBlob bytes is stored inline in the events row; a larger one
                // gets an empty inline payload.
                val z = bArr2.size <= maxBlob
                val contentValues2 = ContentValues()
                contentValues2.put("context_id", longValue)
                contentValues2.put("transport_name", transportName)
                contentValues2.put("timestamp_ms", event.eventMillis)
                contentValues2.put("uptime_ms", event.uptimeMillis)
                contentValues2.put("payload_encoding", payload.encoding.name)
                contentValues2.put("code", event.code)
                contentValues2.put("num_attempts", 0)
                contentValues2.put("inline", z)
                contentValues2.put("payload", if (z) bArr2 else ByteArray(0))
                contentValues2.put("product_id", event.productId)
                contentValues2.put("pseudonymous_id", event.pseudonymousId)
                contentValues2.put("experiment_ids_clear_blob", event.experimentIdsClear)
                contentValues2.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted)
                val insert = database.insert("events", null, contentValues2)
                if (!z) {
                    // Payloads above the blob limit are split into numbered chunks
                    val ceil = Math.ceil(bArr2.size.toDouble() / maxBlob).toInt()
                    var i = 1
                    while (i <= ceil) {
                        val copyOfRange = Arrays.copyOfRange(bArr2, (i - 1) * maxBlob, Math.min(i * maxBlob, bArr2.size))
                        val contentValues3 = ContentValues()
                        contentValues3.put("event_id", insert)
                        contentValues3.put("sequence_num", i)
                        contentValues3.put("bytes", copyOfRange)
                        database.insert("event_payloads", null, contentValues3)
                        i++
                    }
                }
                // Each metadata pair becomes its own event_metadata row tied to the new event id.
                for (entry in Collections.unmodifiableMap(event.metadata).entries) {
                    val contentValues4 = ContentValues()
                    contentValues4.put("event_id", insert)
                    contentValues4.put("name", entry.key as String)
                    contentValues4.put("value", entry.value as String)
                    database.insert("event_metadata", null, contentValues4)
                }
                // Returns the row id of the events row.
                return insert
            }
            23 -> {
                // The cursor columns are read by position: id, transport name, timestamp, uptime,
                // encoding, inline payload, code, inline flag, product id, pseudonymous id, and
                // the two experiment id blobs.
                val cursor = o as Cursor
                val store = b as EventStore
                while (cursor.moveToNext()) {
                    val l2 = cursor.getLong(0)
                    val z2 = cursor.getInt(7) != 0
                    val builder = EventBuilder(1)
                    builder.metadata = HashMap<String, String>()
                    // A row with no transport name throws, which stops the whole loop.
                    val string = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.transportName = string
                    builder.eventMillis = cursor.getLong(2)
                    builder.uptimeMillis = cursor.getLong(3)
                    if (z2) {
                        val string2 = cursor.getString(4)
                        // A null encoding falls back to the store's default encoding.
                        val encoding = if (string2 == null) EventStore.defaultEncoding else PayloadEncoding(string2)
                        builder.payload = EncodedBytes(encoding, cursor.getBlob(5))
                    } else {
                        val string3 = cursor.getString(4)
                        val encoding2 = if (string3 == null) EventStore.defaultEncoding else PayloadEncoding(string3)
                        // Chunks are read in sequence_num order so they join back in the order
                        // they were split.
                        val rawQuery = store.getDatabase().query("event_payloads", arrayOf("bytes"), "event_id = ?", arrayOf(l2.toString()), null, null, "sequence_num")
                        val bArr3 = try {
                            val arrayList = ArrayList<ByteArray>()
                            var i2 = 0
                            while (rawQuery.moveToNext()) {
                                val blob = rawQuery.getBlob(0)
                                arrayList.add(blob)
                                i2 += blob.size
                            }
                            val joined = ByteArray(i2)
                            var i3 = 0
                            for (i4 in 0 until arrayList.size) {
                                val bArr4 = arrayList[i4]
                                System.arraycopy(bArr4, 0, joined, i3, bArr4.size)
                                i3 += bArr4.size
                            }
                            joined
                        } finally {
                            // The chunk cursor is closed even if reading or joining fails.
                            rawQuery.close()
                        }
                        builder.payload = EncodedBytes(encoding2, bArr3)
                    }
                    // Optional columns are copied only when not null, so a null leaves the
                    // builder's field unset.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11)
                    }
                    val event = builder.build()
                    (c as ArrayList<StoredEvent>).add(StoredEvent(l2, d1 as TransportTarget, event))
                }
                // Results go only into that list; the function itself returns null.
                return null
            }
            else -> {
                val cursor = o as Cursor
                val store = b as EventStore
                val map = c as HashMap<String, MutableList<DroppedCount>>
                // The cursor columns are the log source, the reason number and the dropped count.
                while (cursor.moveToNext()) {
                    val string = cursor.getString(0)
                    val i = cursor.getInt(1)
                    val reason = when (i) {
                        LogEventDropped.Reason.REASON_UNKNOWN.number -> LogEventDropped.Reason.REASON_UNKNOWN
                        LogEventDropped.Reason.MESSAGE_TOO_OLD.number -> LogEventDropped.Reason.MESSAGE_TOO_OLD
                        LogEventDropped.Reason.CACHE_FULL.number -> LogEventDropped.Reason.CACHE_FULL
                        LogEventDropped.Reason.PAYLOAD_TOO_BIG.number -> LogEventDropped.Reason.PAYLOAD_TOO_BIG
                        LogEventDropped.Reason.MAX_RETRIES_REACHED.number -> LogEventDropped.Reason.MAX_RETRIES_REACHED
                        LogEventDropped.Reason.INVALID_PAYLOD.number -> LogEventDropped.Reason.INVALID_PAYLOD
                        LogEventDropped.Reason.SERVER_ERROR.number -> LogEventDropped.Reason.SERVER_ERROR
                        else -> {
                            LogUtil.warn("SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", i)
                            LogEventDropped.Reason.REASON_UNKNOWN
                        }
                    }
                    val l = cursor.getLong(2)
                    if (!map.containsKey(string)) {
                        map[string] = ArrayList()
                    }
                    // Counts are grouped by log source, keeping the order in which rows arrived
                    // within each source.
                    map[string]!!.add(DroppedCount(l, reason))
                }
                val z = d1 as MetricsBuilder
                for (entry in map.entries) {
                    val key = entry.key
                    val list = Collections.unmodifiableList(entry.value)
                    (z.sources as ArrayList<Any?>).add(SourceMetrics(key, list))
                }
                val now = store.clock.getTime()
                val database = store.getDatabase()
                database.beginTransaction()
                // The window runs from the stored last_metrics_upload_ms to the clock's current
                // time, and is read in its own transaction.
                val window: TimeWindow = try {
                    val cursor1 = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf<String>())
                    val result = try {
                        cursor1.moveToNext()
                        val l = cursor1.getLong(0)
                        TimeWindow(l, now)
                    } finally {
                        cursor1.close()
                    }
                    database.setTransactionSuccessful()
                    result
                } finally {
                    // The transaction ends even if the query throws. It is marked successful only
                    // after the value has been read.
                    database.endTransaction()
                }
                z.window = window
                val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val size = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                // The limit reported is the maxStorageBytes of StoreConfig.DEFAULT.
                val maxSize = StoreConfig.DEFAULT.maxStorageBytes
                z.globalMetrics = GlobalStats(StorageStats(size, maxSize))
                z.appNamespace = store.appNameProvider.get() as String
                return ClientStats(z.window as TimeWindow, Collections.unmodifiableList(z.sources as ArrayList<*>), z.globalMetrics as GlobalStats, z.appNamespace as String)
            }
        }
    }
}
