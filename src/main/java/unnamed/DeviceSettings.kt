package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Sends the user to the device's own settings. Used when a car's Bluetooth connects while
 * location is off (SendTask kind 9).
 */
class DeviceSettings {

    /** Opens the system location settings, so the user can turn location on. */
    fun requestLocation(context: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    companion object {
        private var instance: DeviceSettings? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): DeviceSettings {
            if (instance == null) {
                instance = DeviceSettings()
            }
            return instance!!
        }
    }
}
