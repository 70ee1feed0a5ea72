package unnamed

import io.reactivex.functions.Consumer

/**
 * Consumer of a request's result that switches on kind; kind 5 (marking a notification seen)
 * needs nothing from the reply.
 */
class ResultConsumer(val kind: Int) : Consumer<Any?> {
    override fun accept(result: Any?) {
        when (kind) {
            // kind 5: the server's answer to "mark seen" carries nothing to act on
            5 -> Unit
        }
    }
}
