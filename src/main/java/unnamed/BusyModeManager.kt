package unnamed

/**
 * The user's busy mode as BusyModeProxy stores it under BUSY_MODE, where "0" means busy mode is off.
 */
class BusyModeManager {
    companion object {
        @JvmField
        var instance: BusyModeManager? = null

        @JvmStatic
        fun getInstance(): BusyModeManager {
            synchronized(BusyModeManager::class.java) {
                if (instance == null) {
                    instance = BusyModeManager()
                }
                return instance!!
            }
        }

        @JvmStatic
        fun isBusyModeOff(): Boolean = PrefsHelper.getString("BUSY_MODE", "1") == "0"
    }
}
