package unnamed

/**
 * Told how a cancel of the stored emergency alarm ended. Kind 4: EmergencyDispatchCheckTask's
 * stale alarm is cancelled, and once that is confirmed the dispatch is requested.
 */
class MultiTypeHolder(@JvmField val target: Any?, @JvmField val kind: Int) : AlarmListener {
    override fun onSuccess() {
        when (kind) {
            4 -> (target as EmergencyDispatchFragment).requestEmergencyDispatch()
        }
    }

    override fun onFailure() {}

    override fun onFinished() {}
}
