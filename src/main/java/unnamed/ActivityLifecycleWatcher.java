/*
 * Tracks one activity through application lifecycle callbacks. Once that activity has been
 * destroyed without ever being started, a later pause callback posts an ActivityRecreatorTask to
 * the front of the registry handler's queue. Start and destroy match the watched activity by
 * reference. Pause runs after that reference has been cleared, so it matches instead by the stored
 * hash code and by the registry token being identical to pendingToken. The posted flag limits this
 * to a single post.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Waits until an activity is destroyed and paused, then queues a handler operation.
 */
public final class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * Captured in the constructor because onActivityDestroyed nulls the reference, and the pause
     * check still needs to recognise the same activity.
     */
    public final int activityHash;
    public Activity activity;
    /**
     * Assigned outside this class and compared by identity, so the post happens only if the
     * registry still maps the activity to this exact object.
     */
    public Object pendingToken;
    public boolean started = false;
    public boolean destroyed = false;
    public boolean posted = false;

    public ActivityLifecycleWatcher(Activity activity) {
        this.activity = activity;
        this.activityHash = activity.hashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if ((this.activity == activity)) {
            started = true;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (destroyed && !posted) {
            if (!started) {
                Object token = pendingToken;
                try {
                    Object current = ActivityRegistry.tokens.get(activity);
                    // If the registry lookup or the post throws, posted stays false, so a later
                    // pause can try again.
                    if (current == token && activity.hashCode() == activityHash) {

                        Object owner = ActivityRegistry.owners.get(activity);
                        ActivityRegistry.handler.postAtFrontOfQueue(new ActivityRecreatorTask(owner, current, false, 3));
                        posted = true;
                        pendingToken = null;
                    }
                } catch (Throwable e) {
                    // Failures are ignored.
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }
}
