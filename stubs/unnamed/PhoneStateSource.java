// Stand-in for the driving-detection SDK's event database: keeps the recorded events in memory, oldest first, each under the type of its payload; updateDatabase writes their ids to its SQLite event_metadata table.
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.dortelor.sdk.util.Optional;

import java.util.ArrayList;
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
