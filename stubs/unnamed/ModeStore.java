// Stand-in for the driving-detection SDK's ModeStore (its Thrift conversion helper), with only the members EventInfo.create, AppConfigChangeManager and SdkValueFactoryUtils call.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ModeStore {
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
