/*
 * Keeps two maps from class to encoder: classAdapters, seeded with built-in String, Boolean and
 * Date encoders, and typeAdapters, filled by registerAdapter. Each registration puts a class into
 * one map and removes it from the other, so through these paths a class is never listed in both.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry implements AdapterRegistry {
    public static final MapEntryEncoder NULL_ADAPTER = new MapEntryEncoder(0);
    public static final PrimitiveEncoder STRING_ADAPTER = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder BOOLEAN_ADAPTER = new PrimitiveEncoder(1);
    public static final DateEncoder DATE_ADAPTER = new DateEncoder();
    public final HashMap classAdapters;
    public boolean locked;
    public final MapEntryEncoder defaultAdapter = NULL_ADAPTER;
    public final HashMap typeAdapters = new HashMap();

    public TypeAdapterRegistry() {
        HashMap hashMap = new HashMap();
        this.locked = false;
        this.classAdapters = hashMap;
        hashMap.put(String.class, STRING_ADAPTER);
        // Each removal keeps the maps disjoint; on the freshly created typeAdapters they find
        // nothing to remove.
        this.typeAdapters.remove(String.class);
        this.classAdapters.put(Boolean.class, BOOLEAN_ADAPTER);
        this.typeAdapters.remove(Boolean.class);
        this.classAdapters.put(Date.class, DATE_ADAPTER);
        this.typeAdapters.remove(Date.class);
    }

    /**
     * Returns this so calls can chain. Registering a class again replaces its encoder, and
     * registering a built-in class removes the built-in entry from classAdapters.
     */
    public final AdapterRegistry registerAdapter(Class cls, ObjectEncoder objectEncoder) {
        this.typeAdapters.put(cls, objectEncoder);
        this.classAdapters.remove(cls);
        return this;
    }
}
