/*
 * Immutable request that carries a session, trigger, timestamp, priority and source, each read
 * through a static getter that takes the request as its argument. As a PairSource it supplies its
 * pairs through createIterator, which hands this request to a new TripClosePairProvider.
 */
package unnamed;

import android.util.Pair;

import com.dortelor.core.model.thrift.DetectionTrigger;

import java.util.Iterator;

public class DetectionRequest extends PairSource {

    private final DetectionSession session;
    private final DetectionTrigger trigger;
    private final long timestamp;
    /**
     * Boxed from the byte passed to the constructor, so it is never null.
     */
    private final Byte priority;
    private final String source;


    public DetectionRequest(DetectionSession session, DetectionTrigger trigger, long timestamp,
                            byte priority, String source) {
        this.session = session;
        this.trigger = trigger;
        this.timestamp = timestamp;
        this.priority = priority;
        this.source = source;
    }

    /**
     * The static getters dereference their argument, so passing null throws NullPointerException.
     */
    public static long getTimestamp(DetectionRequest detectionRequest) {
        return detectionRequest.timestamp;
    }

    public static String getSource(DetectionRequest detectionRequest) {
        return detectionRequest.source;
    }

    public static DetectionTrigger getTrigger(DetectionRequest detectionRequest) {
        return detectionRequest.trigger;
    }

    public static Byte getPriority(DetectionRequest detectionRequest) {
        return detectionRequest.priority;
    }

    public static DetectionSession getSession(DetectionRequest detectionRequest) {
        return detectionRequest.session;
    }

    @Override
    public final Iterator<Pair<CacheHandle, CacheKey2>> createIterator() {
        return new TripClosePairProvider(this);
    }
}
