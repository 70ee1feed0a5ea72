/*
 * Rebuilds the current trip state from stored phone-state events. createEvaluator finds the newest
 * event among the seven state-event classes up to a given time and passes it to
 * buildEvaluatorChain, which turns it into the matching TripState and links it to a state built
 * from the event before it. Stationary and unconfirmed-moving states also scan stored geofence
 * events through findLastEventOfType to pick a correlation id and a fallback location. The chain
 * is cut at depth 2, so a state carries at most one predecessor.
 */
package unnamed;

import android.content.Context;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.Optional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.PhoneStateSource.DataQueryResult;

@InjectUsing(componentName = "MovingStateEvaluator")
public class MovingStateEvaluator {

    /**
     * The class list is passed to both findLastEvent queries; a class added here also needs a
     * branch in buildEvaluatorChain, or events of that class produce null.
     */
    public static final List<Class<? extends ValueObject>> evaluatorClasses = Arrays.asList(
            StoppedStateEvent.class,
            UnknownStateEvent.class,
            MovingStateEvent.class,
            UnconfirmedMovingStateEvent.class,
            StationaryStateEvent.class,
            GeofencelessStationaryStateEvent.class,
            ForcedMovingStateEvent.class
    );

    private final Context context;
    private final PhoneStateSource eventStore;
    private final ModeStore typeResolver;
    private final ConfigSource sensorRegistry;
    private final TaggedFileLogger logger;

    public MovingStateEvaluator(Context context, PhoneStateSource eventStore, Clock clock, 
                         ModeStore typeResolver, ConfigSource sensorRegistry, TaggedFileLogger logger) {
        this.context = context;
        this.eventStore = eventStore;
        this.typeResolver = typeResolver;
        this.sensorRegistry = sensorRegistry;
        this.logger = logger;
    }


    /**
     * Scans GeofenceEvent records stored before the given time, in the order the store returns
     * them, and wraps the first one whose geofence type is in the list with Optional.c; otherwise
     * it returns Optional.a(). Records that load as null are skipped.
     */
    public final Optional<EventRecord2> findLastEventOfType(List<Byte> geofenceTypes, Long before) {
        List<DataQueryResult> results = this.eventStore.findEvents(GeofenceEvent.class, null, before, true, true);
        // The try wraps the whole loop, so any exception, such as a failed deserialization, is
        // logged and ends the scan with no match rather than moving on to the next record.
        try {
            for (DataQueryResult result : results) {
                EventRecord2 eventRecord = result.loadEvent(this.sensorRegistry);
                if (eventRecord != null) {
                    GeofenceEvent geofenceEvent = eventRecord.eventProperty.geofenceEvent;
                    if (geofenceEvent != null && geofenceTypes.contains(geofenceEvent.type)) {
                        return Optional.c(eventRecord);
                    }
                }
            }
        } catch (Exception e) {
            this.logger.error(false, e, "Couldn't deserialize last geofence event.");
        }
        return Optional.a();
    }

    /**
     * When e() holds for the query result, it returns a StoppedState at currentTime with no
     * predecessor; otherwise it builds the chain from the found event at depth 0.
     */
    public final TripState createEvaluator(long currentTime, TripSettings tripSettings, boolean includeLocksAcquired) {
        Optional<DataQueryResult> lastEventResult = this.eventStore.findLastEvent(evaluatorClasses, currentTime, includeLocksAcquired);
        if (lastEventResult.e()) {
            return new StoppedState(this.context, null, tripSettings, null, currentTime);
        }
        return buildEvaluatorChain(lastEventResult.d(), tripSettings, 0);
    }

    private TripState buildEvaluatorChain(DataQueryResult data, TripSettings tripSettings, int depth) {
        // Depth 0 builds depth 1 as its predecessor, and depth 1's own predecessor call returns
        // null here, so each chain holds the current state and at most one earlier state.
        if (depth == 2) {
            return null;
        }
        Long time = data.getTimestamp();
        Optional<DataQueryResult> previousEventResult = this.eventStore.findLastEvent(evaluatorClasses, time, false);
        // The predecessor is built first, because every TripState constructor below takes it as an
        // argument.
        TripState previousState = previousEventResult.f() ?
                buildEvaluatorChain(previousEventResult.d(), tripSettings, depth + 1) : null;

        long timestamp = data.getTimestamp();
        int eventTypeIndex = data.getType();
        // The stored type index is resolved to a class through ModeStore, and the branches below
        // compare Class objects by identity.
        Class<? extends ValueObject> eventClass = this.typeResolver.resolveType(eventTypeIndex);

        if (eventClass == MovingStateEvent.class) {
            return new MovingState(this.context, previousState, tripSettings, null, timestamp);

        } else if (eventClass == ForcedMovingStateEvent.class) {
            EventRecord2 record = data.loadEvent(this.sensorRegistry);
            Map<String, String> attributes = null;
            Byte mode = null;
            // Attributes and mode stay null when the record fails to load or lacks the
            // forced-moving property.
            if (record != null && record.eventProperty.forcedMovingStateEvent != null) {
                ForcedMovingStateEvent forcedMoving = record.eventProperty.forcedMovingStateEvent;
                attributes = forcedMoving.attributes;
                mode = forcedMoving.state;
            }
            return new ForcedMovingState(this.context, previousState, tripSettings, null, timestamp, attributes, mode);

        } else if (eventClass == StoppedStateEvent.class) {
            return new StoppedState(this.context, previousState, tripSettings, null, timestamp);

        } else if (eventClass == StationaryStateEvent.class) {
            EventRecord2 record = data.loadEvent(this.sensorRegistry);
            GeoPoint location = null;
            GeoPoint stationaryPoint = null;
            if (record != null && record.eventProperty.stationaryStateEvent != null) {
                StationaryStateEvent stationary = record.eventProperty.stationaryStateEvent;
                location = stationary.location;
                stationaryPoint = stationary.stationaryCausingLocation;
            }
            // Takes the predecessor's stationary point only when the event had none and the
            // predecessor is exactly GeofencelessStationaryState; because getClass is used,
            // subclasses do not qualify.
            if (stationaryPoint == null && previousState != null && previousState.getClass() == GeofencelessStationaryState.class) {
                stationaryPoint = ((GeofencelessStationaryState) previousState).getStationaryPoint();
            }
            // Both geofence lookups are bounded by the query time of this result, not by the
            // event's own timestamp.
            Long currentTime = data.getQueryTime();
            Optional<EventRecord2> enterEvent = this.findLastEventOfType(
                    Collections.singletonList((byte) 1), currentTime);
            Long enterTime = enterEvent.f() ? enterEvent.d().eventTime : null;
            Optional<EventRecord2> exitEvent = this.findLastEventOfType(
                    Collections.singletonList((byte) 10), currentTime);
            Long exitTime = exitEvent.f() ? exitEvent.d().eventTime : null;
            Optional<EventRecord2> geofenceEvent = Optional.a();
            // Picks the geofence event. With no type-1 event there is none. A type-10 event that
            // is missing or not later than the type-1 event yields the type-1 event; otherwise the
            // type-10 event is used. For example, enter at 100 and exit at 150 selects the exit,
            // while an exit also at 100 loses the tie to the enter.
            if (enterTime == null) {
                geofenceEvent = Optional.a();
            } else if (exitTime == null || exitTime <= enterTime) {
                geofenceEvent = enterEvent;
            } else {
                geofenceEvent = exitEvent;
            }
            // With a selected geofence event, its correlationId goes to the state, and its
            // location fills in only when the stationary event carried none.
            if (geofenceEvent.f() && geofenceEvent.d().eventProperty.geofenceEvent != null) {
                if (location == null) {
                    location = geofenceEvent.d().eventProperty.geofenceEvent.location;
                }
                return new StationaryState(this.context, previousState, tripSettings,
                        geofenceEvent.d().correlationId, location, stationaryPoint, timestamp);
            }
            return new StationaryState(this.context, previousState, tripSettings, null, location, stationaryPoint, timestamp);

        } else if (eventClass == UnconfirmedMovingStateEvent.class) {
            // The correlation id comes from the latest geofence event of type 2 or 9 before the
            // query time, or is null when there is none.
            Optional<EventRecord2> unconfirmedEvent = this.findLastEventOfType(
                    Arrays.asList((byte) 2, (byte) 9),
                    data.getQueryTime());
            Integer correlationId = unconfirmedEvent.f() ? unconfirmedEvent.d().correlationId : null;
            return new UnconfirmedMovingState(this.context, previousState, tripSettings, correlationId, timestamp);

        } else if (eventClass == UnknownStateEvent.class) {
            return new UnknownTripState(this.context, previousState, tripSettings, null, timestamp);

        } else if (eventClass == GeofencelessStationaryStateEvent.class) {
            EventRecord2 record = data.loadEvent(this.sensorRegistry);
            GeoPoint location = null;
            GeoPoint stationaryPoint = null;
            if (record != null && record.eventProperty.geofencelessStationaryStateEvent != null) {
                GeofencelessStationaryStateEvent geofenceless = record.eventProperty.geofencelessStationaryStateEvent;
                location = geofenceless.location;
                stationaryPoint = geofenceless.stationaryCausingLocation;
            }
            return new GeofencelessStationaryState(this.context, previousState, tripSettings, location, stationaryPoint, timestamp);
        }

        // An event whose resolved class matches no branch yields null, both here and as a
        // predecessor.
        return null;
    }
}
