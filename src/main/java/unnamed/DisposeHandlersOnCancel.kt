/*
 * On cancellation it disposes the handle of every AwaitAllNode in the array, whatever the cause.
 */
package unnamed

class DisposeHandlersOnCancel(
    val handles: Array<AwaitAllNode>
) : CancelHandler {
    override fun invoke(cause: Throwable?) {
        disposeAll()
    }
    
    fun disposeAll() {
        for (node in handles) {
            node.handle.dispose()
        }
    }
    
    override fun toString(): String = "DisposeHandlersOnCancel[$handles]"
}
