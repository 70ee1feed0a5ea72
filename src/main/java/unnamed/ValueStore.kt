package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * An empty, thread-safe store of values by key, handed out by [SwitchableHandler.getValue]
 * (written from that caller).
 */
class ValueStore : ConcurrentHashMap<Any, Any>()
