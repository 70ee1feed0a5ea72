// Stand-in for the driving-detection SDK's trip event store: the trip properties recorded, each with its time, kept in memory.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DetectionSession {
    private final List<CacheHandle> records = new ArrayList<>();

    // The stored record of this trip's property at the time; a new one is stored when there is none.
    public synchronized CacheHandle findOrCreate(TripPropertyRecord property, long time) {
        for (CacheHandle record : records) {
            if (record.time == time && Objects.equals(record.property.tripId, property.tripId) && Objects.equals(record.property.property, property.property)) {
                return record;
            }
        }
        CacheHandle record = new CacheHandle(property, time);
        records.add(record);
        return record;
    }
}
