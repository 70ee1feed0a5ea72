package unnamed

/**
 * Told whether the device location setting was switched on from the system dialog.
 */
interface LocationSettingsListener {
    fun onSettingsEnabled()

    fun onSettingsDenied() {}
}
