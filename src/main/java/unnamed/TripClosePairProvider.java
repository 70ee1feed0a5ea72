/*
 * Records the close of a trip for a DetectionRequest and returns the resulting cache handle paired
 * with a key of the request's timestamp and source. compute builds a TripEndKey from the request's
 * time, trigger and priority and wraps it in a CrashMessage. It then puts that message in a trip
 * property keyed by the request's source and passes the property to the session's findOrCreate.
 */
package unnamed;

import android.util.Pair;

import com.dortelor.core.model.thrift.DetectionTrigger;

final class TripClosePairProvider extends AsyncLoaderTask<Pair<CacheHandle, CacheKey2>> {
    final DetectionRequest owner;

    public TripClosePairProvider(DetectionRequest request) {
        this.owner = request;
    }

    @Override
    public Pair compute() {
        DetectionRequest request = this.owner;

        DetectionSession store = DetectionRequest.getSession(request);
        long timestamp = DetectionRequest.getTimestamp(request);
        String source = DetectionRequest.getSource(request);
        DetectionTrigger trigger=DetectionRequest.getTrigger(request);
        Byte priority= DetectionRequest.getPriority(request);
        // These getClass calls throw NullPointerException when the priority or the session is
        // null, before anything is built.
        priority.getClass();
        store.getClass();
        TripEndKeyBuilder instance = new TripEndKeyBuilder();
        instance.stopTime = timestamp;

        if (trigger == null) {
            throw new NullPointerException("Required field 'trip_close_trigger' cannot be null");
        }

        instance.closeTrigger = trigger;
        // An EXTERNAL trigger gives close reason 2, and any other trigger gives 1.
        instance.closeReason = (byte)(trigger == DetectionTrigger.EXTERNAL ? 2 : 1);
        instance.tripStopCause = priority;
        TripEndKey tripEndKey= instance.build();
        CrashMessageBuilder crashMessageBuilder = new CrashMessageBuilder();
        crashMessageBuilder.key = tripEndKey;
        CrashMessage tripEndEvent=crashMessageBuilder.build();
        PersonPropertyBuilder personPropertyBuilder = new PersonPropertyBuilder(24, false);
        personPropertyBuilder.setTripId(source);
        personPropertyBuilder.value = tripEndEvent;
        CacheHandle tripCloseResult = store.findOrCreate(personPropertyBuilder.buildTripProperty(), timestamp);
        TimestampedKey key=new TimestampedKey(DetectionRequest.getTimestamp(request), DetectionRequest.getSource(request));
      return new Pair<>(tripCloseResult, key);
    }
}
