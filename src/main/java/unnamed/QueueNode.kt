package unnamed

/**
 * An entry of a singly linked queue.
 */
class QueueNode {
    @JvmField
    var next: QueueNode? = null
}
