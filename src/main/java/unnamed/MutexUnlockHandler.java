/*
 * A three-argument callback bound to one mutex: it ignores its arguments, clears the mutex's owner
 * field, unlocks it and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MutexUnlockHandler implements Function3 {
    public final kotlinx.coroutines.sync.MutexImpl mutex;
    public final MutexWaiter owner;

    public MutexUnlockHandler(kotlinx.coroutines.sync.MutexImpl mutex, MutexWaiter owner) {
        this.mutex = mutex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        // Clear the lock owner, then release the lock without an owner.
        kotlinx.coroutines.sync.a.h.set(this.mutex, null);
        this.mutex.unlock(null);
        // Unit.INSTANCE serves as the Object result that Function3 requires.
        return Unit.INSTANCE;
    }
}
