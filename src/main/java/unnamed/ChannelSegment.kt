package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

import kotlin.coroutines.CoroutineContext

class ChannelSegment<E : Any>(
    id: Long, prev: ChannelSegment<E>?, channel: kotlinx.coroutines.channels.a<E>?, pointers: Int
) : ListSegment<ChannelSegment<E>>(id, prev, pointers) {
    override val numberOfSlots: Int
        get() = ChannelSymbols.SEGMENT_SIZE

    val channel: kotlinx.coroutines.channels.a<E>? = channel

    // The number of slots is doubled because we need 2 fields for each element:
    // (1) the element itself at index * 2 and (2) its state at index * 2 + 1.
    val states: AtomicReferenceArray<Any?> = AtomicReferenceArray<Any?>(ChannelSymbols.SEGMENT_SIZE * 2)

    /**
     * The state sits at the odd slot. For example, cell 3 keeps its element at 6 and its state at
     * 7.
     */
    fun getState(index: Int): Any? = states.get(index * 2 + 1)

    // Retries for as long as the state still holds the expected value.
    fun casState(index: Int, from: Any?, to: Any?): Boolean {
        val states = this.states
        val slot = index * 2 + 1
        do {
            if (states.compareAndSet(slot, from, to)) return true
        } while (states.get(slot) === from)
        return false
    }

    fun setElement(index: Int, value: Any?) {
        states[index * 2] = value
    }

    fun setWaiter(index: Int, value: CellWaiter) {
        states.set(index * 2 + 1, value)
    }

    /**
     * Handles the cancellation of the operation waiting in the given cell.
     * Indices in the upper half (>= SEGMENT_SIZE) denote a cancelled sender.
     */
    override fun onCancellation(index: Int, context: CoroutineContext) {
        // For example, index SEGMENT_SIZE + 2 means a cancelled sender in cell 2.
        val isSender = index >= ChannelSymbols.SEGMENT_SIZE
        val cellIndex = if (isSender) index - ChannelSymbols.SEGMENT_SIZE else index
        states.get(cellIndex * 2)
        while (true) {
            val state = getState(cellIndex)
            if (state is Waiter || state is ExpandBufferWaiter) {
                val interrupted = if (isSender) ChannelSymbols.INTERRUPTED_SEND else ChannelSymbols.INTERRUPTED_RCV
                // Another thread changed the state first, so it is read again.
                if (!casState(cellIndex, state, interrupted)) continue
                setElement(cellIndex, null)
                // Only a cancelled receiver notifies the channel. The global cell number is id *
                // SEGMENT_SIZE + index.
                onCancelledRequest(cellIndex, !isSender)
                // A sender's cancellation requires a non-null channel.
                if (isSender) channel!!
                return
            }
            if (state === ChannelSymbols.INTERRUPTED_SEND || state === ChannelSymbols.INTERRUPTED_RCV) {
                setElement(cellIndex, null)
                if (isSender) channel!!
                return
            }
            // Another operation is resuming this cell; retry.
            if (state === ChannelSymbols.RESUMING_BY_EB || state === ChannelSymbols.RESUMING_BY_RCV) continue
            // These states are already final, so nothing is left to clean.
            if (state === ChannelSymbols.DONE_RCV || state === ChannelSymbols.BUFFERED ||
                state === ChannelSymbols.CHANNEL_CLOSED
            ) return
            // Any other state breaks the cell's state rules.
            throw IllegalStateException("unexpected state: $state")
        }
    }

    fun onCancelledRequest(index: Int, notifyChannel: Boolean) {
        if (notifyChannel) {
            val channel = this.channel
            channel!!.H(id * ChannelSymbols.SEGMENT_SIZE + index)
        }
        onSlotCleaned()
    }
}
