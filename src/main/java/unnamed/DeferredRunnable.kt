package unnamed

/**
 * Posted by ActionRunnable3 variant 0 (kind 3) once an inbox tab's messages were marked read:
 * hides that tab's unread badge. Written from its caller.
 */
class DeferredRunnable(private val owner: ActionRunnable3, private val kind: Int) : Runnable {
    override fun run() {
        owner.hideUnreadBadge()
    }
}
