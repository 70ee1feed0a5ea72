package unnamed

/**
 * Tells, on the main thread, of a failed background job. Kind 0: the speed log rebuild of the debug
 * screen (SpeedLogRebuildTask); the error's message is shown.
 */
class ErrorNotifier(val kind: Int, val target: Any?, val error: Exception) : Runnable {

    override fun run() {
        val buddyTripListener = (target as LocationListener2).target as BuddyTripListener?
        buddyTripListener?.let {
            val fragment = it.target as TestDebugFragment
            fragment.hideLoader()
            AppUtils.showToast(fragment.activity, error.message)
        }
    }
}
