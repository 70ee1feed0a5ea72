// Stand-in for the driving-detection SDK's event bus: subscribers by event type, to every event, and by control message; each posted event or message is handed to its subscribers on their schedulers.
package unnamed;

import com.dortelor.sdk.events.ControlMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private final Map<Class<?>, List<BaseLocationTask>> subscribers = new HashMap<>();
    private final Map<ControlMessage, List<ControlMessageTask>> messageSubscribers = new HashMap<>();
    private final List<BaseLocationTask> listeners = new ArrayList<>();

    public synchronized <T> void register(Class<T> eventType, BaseLocationTask<T> task) {
        List<BaseLocationTask> tasks = subscribers.get(eventType);
        if (tasks == null) {
            tasks = new ArrayList<>();
            subscribers.put(eventType, tasks);
        }
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }

    public synchronized void register(ControlMessage controlMessage, ControlMessageTask task) {
        List<ControlMessageTask> tasks = messageSubscribers.get(controlMessage);
        if (tasks == null) {
            tasks = new ArrayList<>();
            messageSubscribers.put(controlMessage, tasks);
        }
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }

    // Subscribes the task to every event posted, whatever its type.
    public synchronized void registerListener(BaseLocationTask task) {
        if (!listeners.contains(task)) {
            listeners.add(task);
        }
    }

    // Takes the task off every event type and control message it was registered for.
    public synchronized void unregister(Object task) {
        listeners.remove(task);
        for (List<BaseLocationTask> tasks : subscribers.values()) {
            tasks.remove(task);
        }
        for (List<ControlMessageTask> tasks : messageSubscribers.values()) {
            tasks.remove(task);
        }
    }

    // Posts an event record (built or still a TripRecord): each event its EventProperty holds goes to that type's subscribers.
    public void post(Object record, boolean persist) {
        EventRecord2 event = record instanceof TripRecord ? ((TripRecord) record).build() : (EventRecord2) record;
        if (event == null || event.eventProperty == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (Field field : EventProperty.class.getFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object payload;
            try {
                payload = field.get(event.eventProperty);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (!(payload instanceof ValueObject)) {
                continue;
            }
            EventInfo.Builder builder = new EventInfo.Builder();
            builder.setEvent((ValueObject) payload);
            builder.setEventTime(event.eventTime != null ? event.eventTime : now);
            builder.setIngestionTime(event.ingestionTime != null ? event.ingestionTime : now);
            EventInfo info = new EventInfo(builder);
            List<BaseLocationTask> tasks;
            synchronized (this) {
                List<BaseLocationTask> registered = subscribers.get(payload.getClass());
                tasks = registered == null ? new ArrayList<BaseLocationTask>() : new ArrayList<>(registered);
                tasks.addAll(listeners);
            }
            for (BaseLocationTask task : tasks) {
                task.deliver(info);
            }
        }
    }

    public void postControlMessage(ControlMessage controlMessage, Object obj) {
        List<ControlMessageTask> tasks;
        synchronized (this) {
            List<ControlMessageTask> registered = messageSubscribers.get(controlMessage);
            tasks = registered == null ? new ArrayList<ControlMessageTask>() : new ArrayList<>(registered);
        }
        for (ControlMessageTask task : tasks) {
            task.deliver(controlMessage, obj);
        }
    }
}
