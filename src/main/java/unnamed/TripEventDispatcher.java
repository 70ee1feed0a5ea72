package unnamed;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import velretor.com.blellibrary.ble.model.TripModel;
import velretor.com.blellibrary.proxy.BleProxy;

/**
 * Hands the trip library's events to the app's trip proxy (TripController.tripProxy). An event
 * stays in eventQueue from its dispatch until the cloud answers for it (dispatchEvent with its
 * name); the service clears the pending ones when it stops.
 */
public final class TripEventDispatcher {
    public static TripEventDispatcher instance;

    public final Context context;
    public final Object lock = new Object();
    public final Object eventQueue = new LinkedList<TripModel>();
    public final ExecutorService delivery = Executors.newSingleThreadExecutor();

    public TripEventDispatcher(Context context) {
        this.context = context;
    }

    public static synchronized TripEventDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new TripEventDispatcher(context);
        }
        return instance;
    }

    public static String eventName(BleProxy.EventType type) {
        return type.toString();
    }

    public void dispatchTrip(TripModel tripModel) {
        synchronized (lock) {
            ((LinkedList<TripModel>) eventQueue).add(tripModel);
        }
        // The proxy handles the event off the main thread, in order, on the trip scheduler that it
        // sends the event's samples on: a trip end waits there for its speed limits and its post.
        // The next event waits until the samples this one handed to that scheduler are sent, so a
        // path trigger's distance is added before a later trip end, not after it.
        if (TripController.getInstance().tripProxy != null) {
            Scheduler scheduler = (Scheduler) StreakTripViewHolder.getInstance().scheduler;
            delivery.execute(() -> {
                Completable.fromRunnable(new BleTripReceivedTask(tripModel)).subscribeOn(scheduler).blockingAwait();
                Completable.complete().subscribeOn(scheduler).blockingAwait();
            });
        }
    }

    public void dispatchEvent(String eventName) {
        synchronized (lock) {
            Iterator<TripModel> events = ((LinkedList<TripModel>) eventQueue).iterator();
            while (events.hasNext()) {
                TripModel event = events.next();
                if (event.getEventType() != null && eventName(event.getEventType()).equals(eventName)) {
                    events.remove();
                    return;
                }
            }
        }
    }
}
