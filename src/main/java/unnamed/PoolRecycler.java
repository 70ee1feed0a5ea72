/*
 * Returns a used PooledObject2 to the static queue shared by that class, locking the queue so
 * concurrent offers don't interleave. The second argument is not read.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PoolRecycler extends ObjectPool2 {
    @Override
    public final void recycle(Object obj, Object obj2) {
        PooledObject2 pooledObject = (PooledObject2) obj;
        ArrayDeque queue = PooledObject2.QUEUE;
        synchronized (queue) {
            queue.offer(pooledObject);
        }
    }

    public PoolRecycler(long j) {
        super(j);
    }
}
