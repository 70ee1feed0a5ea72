package unnamed

import kotlin.coroutines.Continuation

internal abstract class AbstractSharedFlow<S : FlowSlot<*>> {
    @JvmField
    var slots: Array<S?>? = null

    // number of allocated (!free) slots
    @JvmField
    var subscriberCount = 0

    // index to start searching for a free slot
    @JvmField
    var nextIndex = 0


    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {
        // Actually create slot under lock
        return synchronized(this) {
            var slots = this.slots
            if (slots == null) {
                slots = createSlotArray()
                this.slots = slots
            } else if (subscriberCount >= slots.size) {
                slots = slots.copyOf(2 * slots.size)
                this.slots = slots
            }
            var index: Int = nextIndex // Next "free" slot

            var slot: S
            while (true) {
                slot = slots[index] ?: createSlot().also { slots[index] = it }
                // The scan wraps around, so it can check slots before the starting hint.
                if (++index >= slots.size) index = 0
                if ((slot as FlowSlot<Any>).tryAllocate(this@AbstractSharedFlow)) break // break when found and allocated free slot
            }
            nextIndex = index // Update next index to become hint
            ++subscriberCount
            slot
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        // Release slot on SharedFlow under lock
        val emitters: Array<Continuation<Unit>?> = synchronized(this) {
            --subscriberCount
            // With no subscribers left, the next search starts again from slot 0.
            if (subscriberCount == 0) nextIndex = 0
            (slot as FlowSlot<Any>).releaseAndTakeContinuations(this)
        }
        // We have extracted a bunch of continuation slots and we can resume them all now
        for (emitter in emitters) {
            // Continuations are resumed after the lock is released.
            emitter?.resumeWith(Result.success(Unit))
        }
    }

    abstract fun createSlot(): S

    abstract fun createSlotArray(): Array<S?>
}
