package unnamed


/**
 * WorkManager constraint tracker step (library internal: tells each listener the current
 * state), moved out of ContextMessageRunnable (type 14).
 */
class ConstraintStateNotifyTask(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    override fun run() {
        when (type) {
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = target as List<ChangeListener>
                val notifier = payload as StateNotifier
                // currentState is read again for each listener, in list order.
                for (listener in listeners) {
                    listener.onChanged(notifier.currentState)
                }
            }
        }
    }
}
