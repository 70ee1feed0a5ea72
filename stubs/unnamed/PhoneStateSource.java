// Stand-in for the driving-detection SDK's event database: keeps the recorded events in memory, oldest first, each under the type of its payload; updateDatabase writes their ids to its SQLite event_metadata table.
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.dortelor.sdk.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhoneStateSource {
    // Read by DatabaseUpdateAction before it marks rows submitted; no carried code sets it.
    public static int SOURCE_ID;
    private final List<DataQueryResult> entries = new ArrayList<>();

    public synchronized void add(Class<?> type, EventRecord2 event) {
        entries.add(new DataQueryResult(type, event));
    }

    // The newest entry of the type whose event time is not after the given time (any time when null).
    public synchronized Optional<DataQueryResult> findLatest(Class<?> type, Long atOrBefore) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            DataQueryResult entry = entries.get(i);
            if (entry.type == type && (atOrBefore == null || entry.event.eventTime == null || entry.event.eventTime <= atOrBefore)) {
                return Optional.b(entry);
            }
        }
        return Optional.a();
    }

    // The entries of the type whose event time lies from 'from' up to 'to' (either open when null; 'to' itself only when inclusive), newest first when asked.
    public synchronized List<DataQueryResult> findEvents(Class<?> type, Long from, Long to, boolean newestFirst, boolean inclusive) {
        List<DataQueryResult> found = new ArrayList<>();
        for (DataQueryResult entry : entries) {
            long time = entry.getTimestamp();
            if (entry.type == type && (from == null || time >= from) && (to == null || time < to || inclusive && time == to)) {
                found.add(entry);
            }
        }
        if (newestFirst) {
            Collections.reverse(found);
        }
        return found;
    }

    // The newest entry of any of the types whose event time is before the given time (or at it, when inclusive; any time when null).
    public synchronized Optional<DataQueryResult> findLastEvent(List<? extends Class<?>> types, Long before, boolean inclusive) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            DataQueryResult entry = entries.get(i);
            long time = entry.getTimestamp();
            if (types.contains(entry.type) && (before == null || time < before || inclusive && time == before)) {
                return Optional.b(entry);
            }
        }
        return Optional.a();
    }

    // Creates the event_metadata table when the database lacks it and adds a not yet submitted row for each stored event.
    public static void updateDatabase(PhoneStateSource source, SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (id INTEGER PRIMARY KEY, is_submitted INTEGER NOT NULL DEFAULT 0)");
        synchronized (source) {
            for (DataQueryResult entry : source.entries) {
                ContentValues values = new ContentValues();
                values.put("id", entry.getId());
                values.put("is_submitted", 0);
                database.insertWithOnConflict("event_metadata", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
        }
    }

    public static final class DataQueryResult implements ValueFactory {
        final Class<?> type;
        final EventRecord2 event;

        DataQueryResult(Class<?> type, EventRecord2 event) {
            this.type = type;
            this.event = event;
        }

        @Override
        public int classIndex() {
            return ModeStore.indexOfClass(type);
        }

        // The stored event's id.
        @Override
        public Object create() {
            return event.eventId;
        }

        // The stored event's time (0 when it has none).
        public long getTimestamp() {
            return event.eventTime != null ? event.eventTime : 0L;
        }

        // The stored event's type, as ModeStore numbers the types.
        public int getType() {
            return classIndex();
        }

        // The time the event was recorded (its event time when it has none).
        public Long getQueryTime() {
            return event.ingestionTime != null ? event.ingestionTime : event.eventTime;
        }

        // The stored event, read back with the reader.
        public EventRecord2 loadEvent(ConfigSource reader) {
            return event;
        }

        @Override
        public long getId() {
            return event.eventId;
        }

        // The stored event, as the selector's reader would give it back.
        public EventRecord2 resolve(Object selector) {
            return event;
        }
    }
}
