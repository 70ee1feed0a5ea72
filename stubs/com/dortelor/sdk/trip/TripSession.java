// Stand-in for the driving-detection SDK's trip-open request: the event factory, start time, trigger, trip id, metadata and transport mode value a trip is opened with.
package com.dortelor.sdk.trip;

import com.dortelor.core.model.thrift.DetectionTrigger;

import java.util.Map;

import unnamed.EventFactory;

public final class TripSession {
    private final EventFactory eventFactory;
    private final long startTime;
    private final DetectionTrigger trigger;
    private final String tripId;
    private final Map metadata;
    private final Byte transportMode;

    public TripSession(EventFactory eventFactory, long startTime, DetectionTrigger trigger, String tripId, Map metadata, Byte transportMode) {
        this.eventFactory = eventFactory;
        this.startTime = startTime;
        this.trigger = trigger;
        this.tripId = tripId;
        this.metadata = metadata;
        this.transportMode = transportMode;
    }

    public static EventFactory eventFactoryOf(TripSession session) {
        return session.eventFactory;
    }

    public static long startTimeOf(TripSession session) {
        return session.startTime;
    }

    public static DetectionTrigger triggerOf(TripSession session) {
        return session.trigger;
    }

    public static String tripIdOf(TripSession session) {
        return session.tripId;
    }

    public static Map metadataOf(TripSession session) {
        return session.metadata;
    }

    public static Byte transportModeOf(TripSession session) {
        return session.transportMode;
    }
}
