package unnamed

/**
 * Told when saving the chosen persona has started its sync (CallbackHolder3 on the progress
 * screen, which then shows the persona as saved).
 */
fun interface SyncStartListener {
    fun onSyncStart()
}
