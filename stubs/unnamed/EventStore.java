// Stand-in for the driving-detection SDK's event store: keeps the recorded events in memory, oldest first, each under the type of its payload.
package unnamed;

import com.dortelor.sdk.util.Optional;

import java.util.ArrayList;
import java.util.List;

public class EventStore {
    private final List<Entry> entries = new ArrayList<>();

    public synchronized void add(Class<?> type, EventRecord2 event) {
        entries.add(new Entry(type, event));
    }

    // The newest entry of the type (any trip when tripId is null).
    public synchronized Optional<Entry> findLatest(Class<?> type, Object tripId) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (entry.type == type && (tripId == null || tripId.equals(entry.event.correlationId))) {
                return Optional.b(entry);
            }
        }
        return Optional.a();
    }

    public static final class Entry {
        final Class<?> type;
        final EventRecord2 event;

        Entry(Class<?> type, EventRecord2 event) {
            this.type = type;
            this.event = event;
        }

        // The stored event, as the selector's reader would give it back.
        public EventRecord2 resolve(Object selector) {
            return event;
        }
    }
}
