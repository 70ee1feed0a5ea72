package unnamed

/**
 * Written from its caller, CrashPushScrollTask: once the emergency dispatch screen has scrolled to
 * its end for an "SOS test" push, the test control there is shown pressed for half a second, so that
 * the user sees where to test the emergency contacts.
 */
class SosTestScrollRunnable(val push: Any?, val fragment: EmergencyDispatchFragment, val binding: EmergencyViews, val kind: Int) : Runnable {
    override fun run() {
        val test = binding.txtTestEmergencyContacts
        test.isPressed = true
        test.postDelayed({ test.isPressed = false }, 500)
    }
}
