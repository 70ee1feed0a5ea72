/*
 * Writes a session's metadata to the binding's SessionDataStore in a fixed order: the identifier,
 * then the keys, then the entries. Each part is skipped when it is absent or empty.
 */
package unnamed

import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Crashlytics session metadata write (identifier, keys, entries; library internal), moved out of
 * MultiTaskRunnable2's default branch (kind 8). Nothing in the app constructs it.
 */
class SessionMetaDataWriteTask : Runnable {

    @JvmField
    val taskType: Int
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val arg3: Any?
    @JvmField
    val arg4: Any?

    constructor(binding: ActBuddiesListBinding?, sessionId: String?, keys: Map<*, *>?, entries: List<*>?) {
        // The binding goes to arg2 and the session id to arg1, which is the order run reads them
        // back in.
        this.taskType = 8
        this.arg2 = binding
        this.arg1 = sessionId
        this.arg3 = keys
        this.arg4 = entries
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val binding = arg2 as ActBuddiesListBinding
        val reference = (binding.identifierReference as AtomicMarkableReference<*>).reference as String?
        val sessionId = arg1 as String?
        val store = binding.store as SessionDataStore
        // The identifier is written only when the marked reference holds a value.
        if (reference != null) {
            store.writeIdentifier(sessionId, (binding.identifierReference as AtomicMarkableReference<*>).reference as String?)
        }
        val keys = arg3 as Map<String?, Any?>
        // An empty keys map or an empty entries list writes nothing for that part.
        if (keys.isNotEmpty()) {
            store.writeKeys(sessionId, keys, false)
        }
        val entries = arg4 as List<Any?>
        if (entries.isNotEmpty()) {
            store.writeEntries(sessionId, entries)
        }
    }
}
