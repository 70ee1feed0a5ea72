/*
 * Clears this object's slot in flow.f under a lock on flow, then calls flow.g(). This happens only
 * when index is at least flow.k() and the slot still holds this object.
 */
package unnamed

class FlowSlotDisposable(
    val flow: kotlinx.coroutines.flow.h,
    val index: Long,
    val item: Any?,
    val continuation: Continuation
) : DisposableHandle {
    override fun dispose() {
        synchronized(flow) {
            if (this@FlowSlotDisposable.index >= flow.k()) {
                // The mask stands in for a modulo only if f.size is a power of two.
                val slot = flow.f[(this@FlowSlotDisposable.index and (flow.f.size - 1).toLong()).toInt()]
                if (slot !== this@FlowSlotDisposable) return
                CommonUtils.setElementAtIndex(flow.f, this@FlowSlotDisposable.index, CommonUtils.noValue)
                flow.g()
            }
        }
    }
}
