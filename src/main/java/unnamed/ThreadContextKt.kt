/*
 * Saves and restores per-thread state for a coroutine context's ThreadContextElements.
 * updateThreadContext returns a token: a sentinel when the context has no elements, a single
 * element's own saved value, or a ThreadState built by folding all of them. restoreThreadContext
 * must get that same token back to undo the change.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val noThreadElements = ThreadContextSymbol(name = "NO_THREAD_ELEMENTS")

val countOp = ThreadContextOp(14)

val updateOp = ThreadContextOp(15)

val buildOp = ThreadContextOp(16)


fun restoreThreadContext(context: CoroutineContext, o: Any?) {
    if (o !== noThreadElements) {
        if (o !is ThreadState) {
            val element = context.fold(initial = null, operation = updateOp) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, o)
            return
        }
        ((o.elements.size - 1) downTo 0).forEach {
            val e = o.elements[it]
            e!!.restoreThreadContext(context, o.values[it])
        }
    }
}


fun updateThreadContext(context: CoroutineContext, o: Any?): Any? {
    // A non-null o skips the counting fold and is used as the count itself.
    val count = o ?: context.fold(0, countOp)!!
    return if (count != 0) {
        if (count !is Int) {
            (count as ThreadContextElement<Any?>).updateThreadContext(context)
        }
        else context.fold(ThreadState(count, context), buildOp)
    }
    else noThreadElements
}
