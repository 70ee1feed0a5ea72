// Stand-in for the driving-detection SDK's in-process channels: one channel per event class; publishing hands the value to each listener subscribed to it.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventChannels {
    private static final Map<Class<?>, Channel> CHANNELS = new HashMap<>();

    public static synchronized Channel of(Class<?> eventClass) {
        Channel channel = CHANNELS.get(eventClass);
        if (channel == null) {
            channel = new Channel();
            CHANNELS.put(eventClass, channel);
        }
        return channel;
    }

    public interface Listener {
        void onEvent(Object value);
    }

    public static final class Channel {
        private final List<Listener> listeners = new CopyOnWriteArrayList<>();

        public void subscribe(Listener listener) {
            listeners.add(listener);
        }

        public void publish(Object value) {
            for (Listener listener : listeners) {
                listener.onEvent(value);
            }
        }
    }
}
