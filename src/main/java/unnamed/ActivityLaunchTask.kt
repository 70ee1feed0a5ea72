package unnamed

import android.content.Intent

/**
 * Library-internal variant 4 of ActionRunnable3 (an activity result launcher's deferred launch;
 * nothing in the app constructs it), moved out verbatim.
 */
class ActivityLaunchTask(private val secondary: Any?, private val primary: Any?, private val index: Int) : Runnable {
    override fun run() {
        (secondary as ActivityLauncher2).launch(primary as Intent, index)
    }
}
