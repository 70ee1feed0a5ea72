/*
 * Registers a batch of consumers on an EventBus after first replaying the stored events for their
 * keys. Under the bus lock it queries events, either since startTime or up to endTime. It then
 * passes them to handleBacklog and dispatchEvents outside the lock. Afterwards it re-checks, under
 * the lock, whether more events were stored after the last dispatched time; if so it reschedules
 * from that time instead of adding the consumers. Every path ends with conf.stop().
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

final class ConsumerRegistrationTask implements Runnable {
    final EventBus owner;
    /**
     * The map's keys are the event keys queried for; the map is passed whole to groupConsumers,
     * reschedule and addConsumers.
     */
    final HashMap consumers;
    final Long startTime;
    final Long endTime;

    public ConsumerRegistrationTask(EventBus owner, HashMap consumers, Long startTime, Long endTime) {
        this.owner = owner;
        this.consumers = consumers;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        SparseArray grouped = EventBus.groupConsumers(this.owner, this.consumers);

        ArrayList arrayList = new ArrayList(this.consumers.keySet());

        List hotEvents;
        synchronized (this.owner) {
            // If the bus was stopped, nothing is queried or added.
            if (!this.owner.isStarted) {
                this.owner.conf.stop();
                return;
            }
            if (this.startTime != null) {
                PhoneStateSource phoneStateSource = this.owner.source;
                long longValue = this.startTime.longValue();
                phoneStateSource.getClass();
                // Collections.EMPTY_LIST is the fallback value handed to withDatabase, and
                // arrayList carries the consumer keys.
                hotEvents = phoneStateSource.withDatabase(Collections.EMPTY_LIST, (SQLiteDatabase db) -> PhoneStateSource.queryEventsSince(phoneStateSource, arrayList, longValue, db));
            } else {
                PhoneStateSource phoneStateSource2 = this.owner.source;
                Long l = this.endTime;
                phoneStateSource2.getClass();
                hotEvents = phoneStateSource2.withDatabase(Collections.EMPTY_LIST, (SQLiteDatabase db) -> PhoneStateSource.queryEvents(phoneStateSource2, true, false, arrayList, l, null, db));
            }
        }

        // Backlog handling and dispatch run outside the synchronized blocks.
        EventBus.handleBacklog(this.owner, hotEvents, this.endTime, this.startTime);

        // The time of the list's last event becomes the resume point. It is null when nothing was
        // replayed.
        Long l2 = hotEvents.isEmpty() ?  null : ((PhoneStateSource.ValueFactory) hotEvents.get(hotEvents.size() - 1)).getTime();

        EventBus.dispatchEvents(this.owner, hotEvents, grouped);

        // The second check is needed because the consumers are not yet registered. Events stored
        // between the first query and now would otherwise reach neither the replay nor the live
        // consumers.
        synchronized (this.owner) {
            if (this.owner.isStarted) {
                if (l2 != null) {
                    PhoneStateSource phoneStateSource3 = this.owner.source;
                    long longValue2 = l2.longValue();
                    phoneStateSource3.getClass();
                    List events = phoneStateSource3.withDatabase(Collections.EMPTY_LIST, (SQLiteDatabase db) -> PhoneStateSource.queryEventsSince(phoneStateSource3, arrayList, longValue2, db));
                    // For example, if the replay ended at time 500 and two events were stored
                    // since, the task logs 2 and reschedules from 500 rather than adding the
                    // consumers now.
                    if (!events.isEmpty()) {
                        EventBus eventBus = this.owner;
                        Logger log = EventBus.logger(eventBus);
                        log.debug("%d events were published in the mean time", events.size());
                        EventBus.reschedule(eventBus, this.consumers, l2);
                        eventBus.conf.stop();
                        return;
                    }
                }
                // Reached when nothing newer was found, or when the replay was empty and there is
                // no resume time to check from.
                EventBus.logger(this.owner).debug("Adding consumers");
                EventBus eventBus2 = this.owner;
                HashMap hashMap = this.consumers;
                EventBus.addConsumers(eventBus2, hashMap);
            }
        }
        // Also reached when the bus stopped between the two locked sections, in which case the
        // consumers are not added.
        this.owner.conf.stop();
    }
}
