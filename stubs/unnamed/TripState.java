// Stand-in for the driving-detection SDK's trip-state base: a state of the moving-state machine with its context, the state before it, its settings, the geofence id that led to it and its start time; the machine asks it for the next state (on a geofence or trip event, or when it starts running) and for the event record that stores it.
package unnamed;

import android.content.Context;

public abstract class TripState {
    private final Context context;
    private final TripState previous;
    private final TripSettings settings;
    private final Integer geofenceId;
    private final long time;

    public TripState(Context context, TripState previous, TripSettings settings, Integer geofenceId, long time) {
        this.context = context;
        this.previous = previous;
        this.settings = settings;
        this.geofenceId = geofenceId;
        this.time = time;
    }

    public abstract String getStateName();

    public final Context getContext() {
        return context;
    }

    public final TripState getPrevious() {
        return previous;
    }

    public final TripSettings getSettings() {
        return settings;
    }

    // The same settings, under the name MovingState reads them by.
    public final TripSettings getServices() {
        return settings;
    }

    public final Integer getGeofenceId() {
        return geofenceId;
    }

    public final long getTime() {
        return time;
    }

    // A state's records belong to the trip it started: its start time.
    public final long getTripId() {
        return time;
    }

    // The record that stores this state: stamped with its time (states with an event struct of their own fill it in).
    public TripRecord createRecord() {
        return ModeStore.createEvent(time);
    }

    // The next state on a geofence event; null to stay.
    public TripState onGeofenceEvent(GeofenceEvent geofenceEvent, int type, long time) {
        return null;
    }

    // The next state on a geofence event at a location; null to stay.
    public TripState onGeofenceEventAt(GeofenceEvent geofenceEvent, int type, long time, GeoPoint location) {
        return onGeofenceEvent(geofenceEvent, type, time);
    }

    // The next state on a trip event; null to stay.
    public TripState onTripEvent(TripEvent tripEvent) {
        return handleTripEvent(tripEvent);
    }

    // The next state when the machine starts running in this state; null to stay.
    public TripState startRunning(long timestamp) {
        return null;
    }

    // When this state times out; -1 for never.
    public long getDeadline() {
        return -1L;
    }

    // A trip that has ended moves the machine on to StoppedState; null to stay.
    protected final TripState handleTripEvent(TripEvent tripEvent) {
        if (tripEvent == null || tripEvent.endTime == null || this instanceof StoppedState) {
            return null;
        }
        return new StoppedState(context, this, settings, null, tripEvent.endTime);
    }
}
