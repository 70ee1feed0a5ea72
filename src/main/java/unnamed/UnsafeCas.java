package unnamed;

import sun.misc.Unsafe;

/**
 * Retries the compare-and-swap until it succeeds or the field no longer holds the expected value.
 */
public abstract class UnsafeCas {
    /**
     * A failed swap is retried only while the field still holds expect; any other value ends with
     * false.
     */
    public static boolean compareAndSet(Unsafe unsafe, com.google.common.util.concurrent.c instance,
                                        long offset, Object expect, Object update) {
        while (true) {
            if (unsafe.compareAndSwapObject(instance, offset, expect, update)) {
                return true;
            }
            if (unsafe.getObject(instance, offset) != expect) {
                return false;
            }
        }
    }
}
