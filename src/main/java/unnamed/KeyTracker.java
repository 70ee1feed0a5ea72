/*
 * Keeps a thread-safe record of string keys, each marked enabled or disabled, with every method
 * synchronized on the instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public class KeyTracker {
    private final HashSet allKeys = new HashSet();
    private final HashSet enabledKeys = new HashSet();
    private final HashSet disabledKeys = new HashSet();

    /**
     * Tracking a key again with the other flag leaves it in both sets, since neither set is
     * cleared here.
     */
    public final synchronized void track(String key, boolean enabled) {
        this.allKeys.add(key);
        if (enabled) {
            this.enabledKeys.add(key);
        } else {
            this.disabledKeys.add(key);
        }
    }

    public final synchronized boolean contains(String key) {
        return this.allKeys.contains(key);
    }

    /**
     * Returns true only if the key was in the enabled set.
     */
    public final synchronized boolean untrack(String key) {
        this.allKeys.remove(key);
        this.disabledKeys.remove(key);
        return this.enabledKeys.remove(key);
    }

    /**
     * Returns a copy, so callers can iterate without holding the lock.
     */
    public final synchronized ArrayList getEnabledKeys() {
        return new ArrayList(this.enabledKeys);
    }

    public final synchronized ArrayList getDisabledKeys() {
        return new ArrayList(this.disabledKeys);
    }

    public final synchronized boolean isEmpty() {
        return this.allKeys.isEmpty();
    }
}
