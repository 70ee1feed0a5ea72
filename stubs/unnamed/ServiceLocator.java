// Stand-in for the driving-detection SDK's service locator: one instance of each component class, made on first use.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServiceLocator {
    private static final Map<Class<?>, Object> instances = new HashMap<>();

    public static synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No instance of " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }

    static synchronized List<Object> all() {
        return new ArrayList<>(instances.values());
    }
}
