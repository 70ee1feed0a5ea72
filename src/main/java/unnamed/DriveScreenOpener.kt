package unnamed

/**
 * Asked to open the drive screen (CallbackAdapter3 on a DrivingLogFragment).
 */
interface DriveScreenOpener {
    fun openDriveScreen()
}
