/*
 * Task that turns a trip session into a trip-open event, paired with a key built from the
 * session's start time and trip id. compute reads the session's event factory, start time,
 * trigger, id, metadata and transport mode. It nests them as open data inside a payload, sets that
 * payload on a property builder with the trip id, and asks the factory to create the event at the
 * start time.
 */
package unnamed;

import android.util.Pair;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.TransportMode;
import com.dortelor.sdk.trip.TripSession;

import java.util.Map;

final class TripOpenFactory extends AsyncLoaderTask<Pair<TripEvent, CacheKey2>> {
    final TripSession tripSource;

    public TripOpenFactory(TripSession session) {
        this.tripSource = session;
    }

    @Override
    public final Pair<TripEvent, CacheKey2> compute() {
        TripSession session = this.tripSource;
        EventFactory factory = TripSession.eventFactoryOf(session);
        long startTime = TripSession.startTimeOf(session);
        DetectionTrigger trigger = TripSession.triggerOf(session);
        String tripId = TripSession.tripIdOf(session);
        Map metadata = TripSession.metadataOf(session);
        Byte modeValue = TripSession.transportModeOf(session);
        TransportMode mode = EventFactory.toTransportMode(modeValue);
        TimestampBuilder timestampBuilder = new TimestampBuilder();
        timestampBuilder.timestamp = startTime;
        // The trigger is required. A null trigger skips all building and throws
        // NullPointerException naming trip_open_trigger.
        if (trigger != null) {
            timestampBuilder.trigger = trigger;
            // An EXTERNAL trigger gets kind 2; every other trigger gets kind 1.
            timestampBuilder.triggerKind = trigger == DetectionTrigger.EXTERNAL ? (byte) 2 : (byte) 1;
            timestampBuilder.transportMode = mode;
            timestampBuilder.metadata = metadata;
            TripOpenData openData = timestampBuilder.build();
            CrashMessageBuilder crashMessageBuilder = new CrashMessageBuilder();
            crashMessageBuilder.payload = openData;
            CrashMessage payload = crashMessageBuilder.build();
            PersonPropertyBuilder personPropertyBuilder = new PersonPropertyBuilder(24, false);
            personPropertyBuilder.setTripId(tripId);
            personPropertyBuilder.value = payload;
            // The key rereads start time and trip id from the session instead of reusing the
            // locals.
            return new Pair<>(factory.createEvent(personPropertyBuilder.buildTripProperty(), startTime), new TimestampedKey(TripSession.startTimeOf(session), TripSession.tripIdOf(session)));
        }
        throw new NullPointerException("Required field 'trip_open_trigger' cannot be null");
    }
}
