// Stand-in for the driving-detection SDK's alarm component ("AlarmManager"): keeps the alarms set by id and when each goes off (the device's AlarmManager is not used).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AlarmScheduler {
    private final Map<String, Long> alarms = new HashMap<>();

    // Sets the request's alarm; one set again under the same id replaces the earlier one.
    public static void schedule(AlarmScheduler scheduler, AlarmRequest request) {
        synchronized (scheduler) {
            scheduler.alarms.put(request.id, request.triggerAt);
        }
    }

    public static void cancel(AlarmScheduler scheduler, AlarmRequest request) {
        synchronized (scheduler) {
            scheduler.alarms.remove(request.id);
        }
    }
}
