/*
 * Makes the coroutine semaphore implementation constructible with a permit count and an already
 * acquired count.
 */
package unnamed;

public final class CoroutineSemaphore extends kotlinx.coroutines.sync.SemaphoreAndMutexImpl implements kotlinx.coroutines.sync.Semaphore {

     public CoroutineSemaphore(int permits, int acquiredPermits) {
         super(permits, acquiredPermits);
      }
 }
