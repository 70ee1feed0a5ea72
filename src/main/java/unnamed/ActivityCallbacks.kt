/*
 * Forwards each newly created activity to ActivityTracker.handleActivity and ignores the
 * saved-state bundle.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

internal class ActivityCallbacks : ActivityLifecycleAdapter() {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        ActivityTracker.handleActivity(activity)
    }
}
