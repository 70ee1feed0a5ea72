/*
 * Trip state used when the current movement is not known. Starting to run moves to a MovingState,
 * trip events go through the base class's handleTripEvent, and both geofence handlers return null.
 * Its deadline is one minute after the settings clock's current time, and its record carries an
 * empty unknown-state event.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class UnknownTripState extends TripState {
    public UnknownTripState(@NonNull Context context, TripState prevState, @NonNull TripSettings settings, Integer prevMode, long timestamp) {
        super(context, prevState, settings, prevMode, timestamp);
    }

    @Override
    public final TripState startRunning(long timestamp) {
        // The new state links back to this one and gets a null previous mode.
        return new MovingState(getContext(), this, getSettings(),null, timestamp);
    }

    @Override
    public final TripState onTripEvent(TripEvent event) {
        TripState nextTripState;
        nextTripState = handleTripEvent(event);
        return nextTripState;
    }

    @Override
    public final TripState onGeofenceEvent(GeofenceEvent currTransition, int newLiveTripState, long currTime) {
        // Returns null whatever the transition, state code or time.
        return null;
    }

    @Override
    public final TripState onGeofenceEventAt(GeofenceEvent currTransition, int newLiveTripState, long currTime, GeoPoint location) {
        return null;
    }

    @Override
    public final String getStateName() {
        return "UnknownState";
    }

    @Override
    public final long getDeadline() {
        long now = getSettings().currentTime();
        // Adds 60,000 ms, e.g. a current time of 1,000,000 gives 1,060,000.
        return now + 1 * 60 * 1000;
    }

    @Override
    public final TripRecord createRecord() {
        ModeStore modeStore = getSettings().getModeStore();
        long tripId = getTripId();
        // The record gets a new empty unknown-state event, since this state has no history to log.
        UnknownStateEvent unknownState = new UnknownStateEvent();
        // The record is created by the settings' mode store for this trip's id before the event
        // property is attached.
        TripRecord tdBuilder = modeStore.createEvent(tripId);
        EventPropertyBuilder event = new EventPropertyBuilder();
        event.unknownStateEvent = unknownState;
        tdBuilder.eventProperty = event.build();
        return tdBuilder;
    }
}
