package unnamed

/**
 * Calls d(false) on its target; moved out of CallbackDispatcher4 (its a()); the interface it served is unknown.
 */
class StopFlagCallback(val target: Any?) {
    fun a() {
        (target as j96).d(false)
    }
}
