/*
 * Each ServiceType gets its own list of strings; every method locks the instance.
 */
package unnamed;

import com.dortelor.sdk.services.ServiceType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Thread-safe per-service lists of string entries.
 */
public class ServiceEventTracker {
    private final EnumMap<ServiceType, List<String>> serviceMessages;

    public ServiceEventTracker() {
        serviceMessages = new EnumMap<>(ServiceType.class);
        // A list is created for every enum constant up front, so the lists exist before any entry
        // is added.
        for (ServiceType type : ServiceType.values()) {
            serviceMessages.put(type, new ArrayList<String>());
        }
    }

    public final synchronized void addEntry(ServiceType type, String message) {
        List<String> messages = serviceMessages.get(type);
        if (messages != null) {
            // Duplicates are kept; adding the same message twice stores it twice.
            messages.add(message);
        }
    }

    public final synchronized boolean removeEntry(ServiceType type, String message) {
        List<String> messages = serviceMessages.get(type);
        if (messages != null) {
            // Removes only the first matching entry and reports whether one was found.
            return messages.remove(message);
        }
        return false;
    }

    public final synchronized boolean hasEntries(ServiceType type) {
        List<String> messages = serviceMessages.get(type);
        return messages != null && !messages.isEmpty();
    }

    public final synchronized boolean containsEntry(ServiceType type, String message) {
        List<String> messages = serviceMessages.get(type);
        return messages != null && !messages.isEmpty() && messages.contains(message);
    }

    /**
     * Returns copies of the lists, so callers can read them without holding the lock; types with
     * no entries are left out of the map.
     */
    public final synchronized EnumMap snapshot() {
        EnumMap<ServiceType, List<String>> outMessages = new EnumMap<>(ServiceType.class);
        for (ServiceType type : ServiceType.values()) {
            List<String> messages = serviceMessages.get(type);
            if (messages == null || messages.isEmpty()) {
                continue;
            }
            outMessages.put(type, new ArrayList<>(messages));
        }
        return outMessages;
    }

    public final synchronized void clearAll() {
        for (List<String> messages : serviceMessages.values()) {
            // Lists are emptied rather than removed, so every type keeps its list.
            messages.clear();
        }
    }
}
