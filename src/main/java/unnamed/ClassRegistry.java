/*
 * Process-wide registry of Class objects behind a lazily created singleton, which getInstance
 * creates on the first call while holding the class lock. register adds a class, and duplicates
 * collapse because storage is a HashSet. getClasses returns a new ArrayList copy in unspecified
 * order, and clear empties the set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ClassRegistry {
    private static ClassRegistry instance;
    private final HashSet classes = new HashSet();

    private ClassRegistry() {
    }

    public static synchronized ClassRegistry getInstance() {
        ClassRegistry classRegistry;
        synchronized (ClassRegistry.class) {
            if (instance == null) {
                instance = new ClassRegistry();
            }
            classRegistry = instance;
        }
        return classRegistry;
    }

    public final ArrayList getClasses() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.classes);
        return arrayList;
    }

    public final void register(Class<Object> cls) {
        this.classes.add(cls);
    }

    public final void clear() {
        this.classes.clear();
    }
}
