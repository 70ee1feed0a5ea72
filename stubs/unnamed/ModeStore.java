// Stand-in for the driving-detection SDK's ModeStore (its Thrift conversion helper), with only the members EventInfo.create, AppConfigChangeManager, SdkValueFactoryUtils, CrashDetectionThriftUtil, the geofence state handler, MovingStateEvaluator and the trip states call.
package unnamed;

import android.location.Location;

import com.dortelor.sdk.util.Optional;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ModeStore {
    public ModeStore() {
    }

    // The SDK's component constructor (CrashDetectionThriftUtil's super call).
    public ModeStore(TaggedFileLogger logger, AuthSession authSession, Clock clock, ThriftConfig thriftConfig) {
    }

    /** A Thrift location struct holding the location's position, accuracy, speed and time; null for no location. */
    public static GeoPoint convertLocation(Location location) {
        return location == null ? null : new GeoPoint(location);
    }

    /** The Android location of a location struct (its position; the struct carries no time). */
    public Location toLocation(LocationRecord record) {
        Location location = new Location("dortelor");
        if (record != null && record.latitude != null && record.longitude != null) {
            location.setLatitude(record.latitude);
            location.setLongitude(record.longitude);
        }
        return location;
    }

    /** An event record stamped with the time, carrying a geofence event of the type at the location; the fence id is its correlation id. */
    public TripRecord createEvent(LocationPoint fence, Optional<Integer> fenceId, Location location, int type, long time) {
        ByteMapBuilder builder = new ByteMapBuilder('\0', 27);
        builder.type = (byte) type;
        builder.location = convertLocation(location);
        EventPropertyBuilder propertyBuilder = new EventPropertyBuilder();
        propertyBuilder.geofenceEvent = new GeofenceEvent(builder);
        TripRecord record = createEvent(time);
        record.correlationId = fenceId.g();
        record.eventProperty = propertyBuilder.build();
        return record;
    }

    /** An event record stamped with the time, carrying a heartbeat event of the level at the location. */
    public TripRecord createEvent(Location location, byte level, long time) {
        HeartbeatEventBuilder builder = new HeartbeatEventBuilder();
        builder.location = convertLocation(location);
        builder.level = level;
        EventPropertyBuilder propertyBuilder = new EventPropertyBuilder();
        propertyBuilder.heartbeatEvent = new HeartbeatEvent(builder);
        TripRecord record = createEvent(time);
        record.eventProperty = propertyBuilder.build();
        return record;
    }

    /** The value as the Thrift struct's i16, rounded. */
    public static Short convertDouble(float value) {
        return (short) Math.round(value);
    }

    /** A new event record stamped with the time (event and ingestion), as createEvent builds it. */
    public static TripRecord convertTimestamp(long time) {
        return createEvent(time);
    }

    /** Returns the message's event property, or null when the message carries none. */
    public static ValueObject toEvent(SampleMessage message) {
        return message.field3;
    }

    /** A new event record stamped with the time (event and ingestion). */
    public static TripRecord createEvent(long time) {
        TripRecord record = new TripRecord();
        record.eventTime = time;
        record.ingestionTime = time;
        return record;
    }

    /** The event type at the index: the types in the order EventProperty holds them. */
    public static Class<?> classForIndex(int index) {
        List<Class<?>> types = eventTypes();
        return index >= 0 && index < types.size() ? types.get(index) : null;
    }

    /** The event type at the index, as classForIndex reads it (a type EventProperty holds is a ValueObject). */
    @SuppressWarnings("unchecked")
    public Class<? extends ValueObject> resolveType(int index) {
        return (Class<? extends ValueObject>) classForIndex(index);
    }

    /** The index of the event type, as classForIndex reads it; -1 for a type EventProperty does not hold. */
    public static int indexOfClass(Class<?> type) {
        return eventTypes().indexOf(type);
    }

    private static List<Class<?>> eventTypes() {
        List<Class<?>> types = new ArrayList<>();
        for (Field field : EventProperty.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                types.add(field.getType());
            }
        }
        return types;
    }
}
