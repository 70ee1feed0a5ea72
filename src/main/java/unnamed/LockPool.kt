package unnamed

import java.util.ArrayDeque

/**
 * Released key locks kept for reuse; release adds at most ten.
 */
class LockPool {
    @JvmField
    val pool: ArrayDeque<HeldLock> = ArrayDeque()
}
