/*
 * Carries out several datatransport event-store steps in one class, with the step chosen by which
 * interface method is called and by a kind code. send copies an event to two sinks. execute either
 * deletes events by id or records counts of dropped events. create builds a LibraryVersion from
 * the Context. apply loads a batch of stored events across priorities and then attaches each
 * event's metadata rows.
 */
package unnamed

import org.apache.commons.lang3.math.NumberUtils
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.ReportIssueEvent
import com.bellezo.app.framework.DriveScoreStatus
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.reportedspeedlimitdata.GetReportedIssue
import com.bellezo.app.helper.triphelper.TripDriveScoreHelper.TripDriveScoreEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * Datatransport event store steps (library internal: event sink fan-out, event deletes and
 * dropped-event counts, library version components, event loading), moved out of ActionCallable.
 */
class TransportEventStoreTask(val kind: Int, val target: Any?, val payload: Any?) : ComponentProvider, EventSink, DatabaseFunction, GuardedSection {

    /**
     * The event goes to target first and then to payload, so both must be EventSinks or the cast
     * fails before or between the sends.
     */
    override fun send(event: SinkEvent) {
        (this.target as EventSink).send(event)
        (this.payload as EventSink).send(event)
    }

    override fun execute(): Any? {
        return when (this.kind) {
            // Kind 12 deletes the events whose ids are in payload; an empty iterable skips the
            // statement entirely.
            12 -> {
                val eventStore = (this.target as EventUploader).eventStore as EventStore
                val ids = this.payload as Iterable<*>
                if (ids.iterator().hasNext()) {
                    val s = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
                    eventStore.getDatabase().compileStatement(s).execute()
                }
                null
            }

            else -> {
                // Any other kind treats payload as a map from log source to dropped count, and
                // records each entry with the INVALID_PAYLOD reason.
                val uploader = this.target as EventUploader
                for ((key, value) in (this.payload as HashMap<*, *>).entries as Set<Map.Entry<String, Int>>) {
                    (uploader.metricsCounter as EventStore).recordLogEventDropped(value.toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key)
                }
                null
            }
        }
    }

    override fun create(container: ComponentLookup): Any? {
        val context = container.get(Context::class.java) as Context
        // The branch is picked by the payload extractor's kind, not this object's: 17 gives the
        // target SDK, 18 the minimum SDK, 19 the device type, and anything else the installer
        // package name; a null value gives "".
        return when ((payload as VersionExtractor).kind) {
            17 -> when (val applicationInfo = context.applicationInfo) {
                null -> ""
                else -> applicationInfo.targetSdkVersion.toString()
            }

            18 -> when (val applicationInfo2 = context.applicationInfo) {
                null -> ""
                else -> applicationInfo2.minSdkVersion.toString()
            }

            19 -> when {
                // The first feature that matches wins, so a device reporting both the television
                // and watch features yields "tv".
                context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                else -> ""
            }

            else -> when (val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)) {
                null -> ""
                else -> FirebaseCommonRegistrar.safeValue(installerPackageName)
            }
        }.let {
            // The derived string is paired with target, read as the library name.
            LibraryVersion(target as String, it)
        }
    }

    override fun apply(o: Any?): Any? {
        val database = o as SQLiteDatabase
        val eventStore = target as EventStore
        val config = eventStore.config
        val batchSize = config.loadBatchSize
        val eventContext = payload as EventContext
        // The requested priority is loaded first, up to the full batch size.
        val events = eventStore.loadEvents(database, eventContext, batchSize)
        // The remaining room is then filled from the other priorities in enum order, skipping the
        // requested one, and the loop stops once the batch is full; with a batch of 100 and 70
        // loaded first, the next priority is asked for at most 30.
        for (priority in Priority.values()) {
            if (priority == eventContext.priority) continue
            val size: Int = events.size
            val remaining: Int = config.loadBatchSize - size
            if (remaining > 0) {
                events.addAll(eventStore.loadEvents(database, eventContext.withPriority(priority), remaining))
                continue
            }
            break
        }
        val metadataById = HashMap<Long, MutableSet<EventMetadata>>()
        // This builds the selection from the loaded ids, so ids 4 and 7 give "event_id IN (4,7)".
        val sb = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            sb.append((events[i] as StoredEvent).id)
            if (i < events.size - 1) {
                sb.append(',')
            }
        }
        sb.append(')')
        val query = database.query("event_metadata", arrayOf("event_id", "name", "value"), sb.toString(), null, null, null, null)
        try {
            while (query.moveToNext()) {
                val eventId = query.getLong(0)
                // Metadata rows are grouped by event id, and the HashSet drops repeated identical
                // name/value pairs.
                var metadataSet = metadataById[eventId]
                if (metadataSet == null) {
                    metadataSet = HashSet()
                    metadataById[eventId] = metadataSet
                }
                metadataSet.add(EventMetadata(query.getString(1), query.getString(2)))
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            query.close()
        }
        val listIterator = events.listIterator()
        while (listIterator.hasNext()) {
            val storedEvent = listIterator.next() as StoredEvent
            // Events that have metadata are rebuilt with it and replaced through the iterator,
            // which keeps list order; events without metadata stay as loaded.
            if (metadataById.containsKey(storedEvent.id)) {
                val builder = storedEvent.event.toBuilder()
                val id = storedEvent.id
                for (metadata in metadataById[id]!!) {
                    builder.addMetadata(metadata.key, metadata.value)
                }
                listIterator.set(StoredEvent(id, storedEvent.eventContext, builder.build()))
            }
        }
        return events
    }

}
