package unnamed;

import android.util.Pair;

import com.bellezo.app.proxy.TripSosEventManager;
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse;

import velretor.com.blellibrary.ble.model.TripModel;
import velretor.com.blellibrary.proxy.BleProxy;

/**
 * What PitchMonitor needs to report phone use during a location update: the manager, the lock
 * state, the trip, its speed summary, the speed total and sample count, the event and the stored
 * trigger.
 */
public final class TripSession {
    public final TripSosEventManager manager;
    public final boolean isPhoneLocked;
    public final TripModel tripModel;
    public final Pair speed;
    public final float total;
    public final int count;
    public final BleProxy.EventType eventType;
    public final MyTripLocationTriggerResponse locationTrigger;

    public TripSession(TripSosEventManager manager, boolean isPhoneLocked, TripModel tripModel, Pair speed,
                       float total, int count, BleProxy.EventType eventType, MyTripLocationTriggerResponse locationTrigger) {
        this.manager = manager;
        this.isPhoneLocked = isPhoneLocked;
        this.tripModel = tripModel;
        this.speed = speed;
        this.total = total;
        this.count = count;
        this.eventType = eventType;
        this.locationTrigger = locationTrigger;
    }
}
