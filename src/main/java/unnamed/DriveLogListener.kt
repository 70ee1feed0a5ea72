package unnamed

/**
 * Listener of the drive-log prompt: open the drive screen, or the prompt was dismissed.
 */
interface DriveLogListener {
    fun onOpenDriveScreen()

    fun onDismissed()
}
