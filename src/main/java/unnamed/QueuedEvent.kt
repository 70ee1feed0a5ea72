package unnamed

/**
 * One entry of the bounded event queue that CallbackAdapter's poll/enqueue keep (first in, first
 * out); the queue only holds and hands back the entries.
 */
class QueuedEvent
