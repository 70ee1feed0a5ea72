package unnamed;

public final class CoroutineSemaphore extends kotlinx.coroutines.sync.b implements PermitLimiter {

     /**
      * The permit counts go unchanged to the coroutine semaphore base.
      */
     public CoroutineSemaphore(int permits, int acquiredPermits) {
         super(permits, acquiredPermits);
      }
 }
