/*
 * Flushes a pending metadata change to a CacheWriter, with taskType choosing the job: 13 writes
 * the user id and 14 writes the custom keys. Both cases treat the mark of an
 * AtomicMarkableReference as a dirty flag. Each reads and clears the mark under a lock and then
 * does the write after the lock is released. Any other taskType makes run do nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/** The user id and custom keys writes of Crashlytics' metadata store (kinds 13 and 14 of MultiTaskRunnable). */
public final class CrashlyticsMetadataWriteTask implements Runnable {
    public final int taskType;
    public final Object payload;

    /**
     * The arguments come as payload, then type. The payload must be an ActBuddiesListBinding for
     * 13 or a PersistedKeysMap for 14, or the cast in run throws ClassCastException.
     */
    public CrashlyticsMetadataWriteTask(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 13:
                ActBuddiesListBinding actBuddiesListBinding = (ActBuddiesListBinding) this.payload;
                String userId = null;
                boolean changed = false;
                // The mark is read and cleared under one lock, so each change is written at most
                // once. The write happens outside the lock.
                synchronized (actBuddiesListBinding.userIdRef) {
                    boolean isMarked = ((AtomicMarkableReference) actBuddiesListBinding.userIdRef).isMarked();
                    // When the mark is clear, changed stays false and run returns without touching
                    // the store.
                    if (isMarked) {
                        String reference = (String) ((AtomicMarkableReference) actBuddiesListBinding.userIdRef).getReference();
                        ((AtomicMarkableReference) actBuddiesListBinding.userIdRef).set(reference, false);
                        changed = true;
                        userId = reference;
                    }
                }
                if (changed) {
                    ((CacheWriter) actBuddiesListBinding.store).writeUserData((String) actBuddiesListBinding.sessionId, userId);
                    return;
                }
                return;
            case 14:
                PersistedKeysMap persistedKeysMap = (PersistedKeysMap) this.payload;
                ((AtomicReference) persistedKeysMap.pendingWrite).set(null);
                Map keys = null;
                synchronized (persistedKeysMap) {
                    // The mark is cleared while keeping the same KeysMap. Both the check and the
                    // clear sit inside the lock on persistedKeysMap, so two runs of this case
                    // cannot both take the same marked state.
                    if (((AtomicMarkableReference) persistedKeysMap.keysRef).isMarked()) {
                        KeysMap keysMap = (KeysMap) ((AtomicMarkableReference) persistedKeysMap.keysRef).getReference();
                        synchronized (keysMap) {
                            // The entries are copied under the map's own lock, so the write uses a
                            // snapshot that later edits cannot change.
                            keys = Collections.unmodifiableMap(new HashMap(keysMap.entries));
                        }
                        ((AtomicMarkableReference) persistedKeysMap.keysRef).set((KeysMap) ((AtomicMarkableReference) persistedKeysMap.keysRef).getReference(), false);
                    }
                }
                if (keys != null) {
                    // The key write goes through the store and session id of the binding held in
                    // metadata, and passes isInternal along unchanged.
                    ActBuddiesListBinding actBuddiesListBinding2 = (ActBuddiesListBinding) persistedKeysMap.metadata;
                    ((CacheWriter) actBuddiesListBinding2.store).writeKeyData((String) actBuddiesListBinding2.sessionId, keys, persistedKeysMap.isInternal);
                    return;
                }
                return;
        }
    }
}
