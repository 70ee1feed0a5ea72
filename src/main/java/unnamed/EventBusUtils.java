package unnamed;

/**
 * The EventBus helper under the name the paywall screens use; see EventBusHelper.
 */
public final class EventBusUtils {
    private EventBusUtils() {}

    public static void post(Object event) {
        EventBusHelper.post(event);
    }

    public static boolean hasSubscriber(Class<?> eventClass) {
        return EventBusHelper.hasSubscriber(eventClass);
    }
}
