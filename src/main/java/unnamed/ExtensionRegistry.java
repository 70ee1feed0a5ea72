/*
 * Keeps a map from field number and containing message type to extension info, plus a process-wide
 * instance that getInstance resolves once.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistry {


    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();
    public static volatile ExtensionRegistry globalInstance;

    public final Map extensionsByKey;

    public ExtensionRegistry() {
        this.extensionsByKey = Collections.emptyMap();
    }

    /**
     * Uses double-checked locking on the volatile field. The first caller tries a static
     * getEmptyRegistry method on the holder's class through reflection. It falls back to EMPTY if
     * the class is absent, the call throws, or the call returns null. It then stores the result,
     * so later calls skip the lock.
     */
    public static ExtensionRegistry getInstance() {
        ExtensionRegistry current = globalInstance;
        if (current == null) {
            synchronized (ExtensionRegistry.class) {
                current = globalInstance;
                if (current == null) {
                    Class clazz = ExtensionRegistryHolder.extensionRegistryClass;
                    current = null;
                    if (clazz != null) {
                        try {
                            current = (ExtensionRegistry) clazz.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception e) {
                        }
                    }
                    if (current == null) {
                        current = EMPTY;
                    }
                    globalInstance = current;
                }
            }
        }
        return current;
    }

    /**
     * Returns null when no info is stored under the key built from the two arguments.
     */
    public final ExtensionInfo findExtension(int fieldNumber, MessageType containingType) {
        ExtensionKey key = new ExtensionKey(fieldNumber, containingType);
        ExtensionInfo info = (ExtensionInfo) this.extensionsByKey.get(key);
        return info;
    }


}
