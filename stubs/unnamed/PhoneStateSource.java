// Stand-in for the driving-detection SDK's event database: keeps the recorded events in memory (not in SQLite), oldest first, each under the type of its payload.
package unnamed;

import com.dortelor.sdk.util.Optional;

import java.util.ArrayList;
import java.util.List;

public class PhoneStateSource {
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

        // The stored event, as the selector's reader would give it back.
        public EventRecord2 resolve(Object selector) {
            return event;
        }
    }
}
