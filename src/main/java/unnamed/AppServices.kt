package unnamed

/**
 * App-wide services shared by screens; listenerRegistry holds the screens that want to hear when
 * the buddy list changes.
 */
class AppServices {
    val listenerRegistry = ListenerRegistry()

    /**
     * Listeners are kept in registration order; dispatch goes to a copy, so a listener may
     * unregister itself while being told.
     */
    class ListenerRegistry {
        private val listeners = ArrayList<BuddyEventListener>()

        @Synchronized
        fun register(listener: BuddyEventListener) {
            if (!listeners.contains(listener)) listeners.add(listener)
        }

        @Synchronized
        fun unregister(listener: BuddyEventListener) {
            listeners.remove(listener)
        }

        fun notifyBuddiesChanged() {
            val copy = synchronized(this) { ArrayList(listeners) }
            for (listener in copy) listener.onBuddiesChanged()
        }
    }

    companion object {
        @JvmStatic
        val instance = AppServices()
    }
}
