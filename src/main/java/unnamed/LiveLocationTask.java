/*
 * Runnable that reports a cloud failure for one trip. It tells the trip's callback, cast to
 * TripTtsManager, which event type failed. For 24/7 live updates it also sends a FAILED
 * location-status analytics event under the buddies module. Equality and hashing depend only on
 * the wrapped trip.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

import velretor.com.blellibrary.ble.model.TripModel;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.proxy.BleProxy;

public final class LiveLocationTask implements Runnable {

    public final TripModel trip;

    public LiveLocationTask(TripModel task) {
        this.trip = task;
    }

    @Override
    public final void run() {
        // Stationary 24/7 updates never reach the callback. Any other event type with a callback
        // set gets onCloudFailure with that event type.
        if (this.trip.getCallback() != null &&
                !this.trip.getEventType().equals(BleProxy.EventType.LIVE_24_7_UPDATES_DURING_STATIONARY)) {
            TripTtsManager tripUtils = (TripTtsManager) this.trip.getCallback();
            BleProxy.EventType event = this.trip.getEventType();
            tripUtils.onCloudFailure(event);
        }
        // This check is independent of the first one: only LIVE_24_7_UPDATES sends the analytics
        // event, so a trip of that type that has a callback triggers both actions.
        if (this.trip.getEventType().equals(BleProxy.EventType.LIVE_24_7_UPDATES))
        {
            // The event properties are source set to the app's message and status set to the
            // failed message, each taken from its enum.
            HashMap hashMap = new HashMap();
            hashMap.put("source", CleverTapConstant.BuddyModule.LiveLocationSource.APP.getMessage());
            hashMap.put("status", CleverTapConstant.BuddyModule.LiveLocationStatus.FAILED.getMessage());
            TripController tripManager = TripController.getInstance();
            tripManager.getClass();
            TripController.sendCleverTapEvent(
                    CleverTapConstant.CleverTapModule.BUDDIES,
                    hashMap,
            CleverTapConstant.BuddyModule.BuddyEvents.LIVE_24X7_LOCATION_STATUS);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = 0;
        Object[] values = {this.trip};
        // The name list is the single name "a", so the result reads LiveLocationTask[a=<trip>].
        // The indexes i and i2 advance together over names and values.
        String[] names =
            "a".length() == 0 ? new String[0] : "a".split(";");
        StringBuilder sb = new StringBuilder();
        sb.append(LiveLocationTask.class.getSimpleName());
        sb.append("[");
        int length = names.length;
        for (int i2 = 0; i2 < length; i2++) {
            sb.append(names[i2]);
            sb.append("=");
            sb.append(values[i]);
            i++;
            if (i2 != length - 1) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Two tasks are equal when Objects.equals holds for their trips, so two tasks with null
        // trips are also equal.
        return (obj instanceof LiveLocationTask) && Objects.equals(this.trip, ((LiveLocationTask) obj).trip);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hashCode(this.trip);
    }
}
