package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Static access to the default EventBus.
 */
public final class EventBusHelper {
    private EventBusHelper() {}

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static boolean hasSubscriber(Class<?> eventClass) {
        return EventBus.getDefault().hasSubscriberForEvent(eventClass);
    }

    public static boolean hasSubscriberForEvent(Class<?> eventClass) {
        return hasSubscriber(eventClass);
    }

    public static boolean hasSubscriberFor(Class<?> eventClass) {
        return hasSubscriber(eventClass);
    }

    /** Registers once; a second call for the same subscriber does nothing. */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    /** For an event class: whether anything is subscribed to that event. */
    public static boolean isRegistered(Class<?> eventClass) {
        return hasSubscriber(eventClass);
    }
}
