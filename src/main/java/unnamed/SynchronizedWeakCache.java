/*
 * Holds one process-wide map with weakly held keys, where every call goes through the lock added
 * by Collections.synchronizedMap.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class SynchronizedWeakCache {

    public static final Map CACHE = Collections.synchronizedMap(new WeakHashMap<>());
}
