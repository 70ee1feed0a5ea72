package unnamed

/**
 * Runs the setup screen's submit off the main thread once its prompt is confirmed.
 */
class SubmitThread(@JvmField val screen: SetupScreen) : Thread() {
    override fun run() {
        screen.submit()
    }
}
