/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body, so a
 * registered subclass receives all activity lifecycle events but only reacts to those it
 * overrides.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Empty lifecycle callbacks implementation; subclasses override only the callbacks they need.
 */
@Suppress("EmptyFunctionBlock")
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {

    /**
     * savedInstanceState is null when the activity starts fresh rather than being recreated.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
