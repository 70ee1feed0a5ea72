/*
 * ActivityResultLauncher that forwards launch to whatever launcher the shared AtomicReference
 * holds at call time, so the real launcher can be set later. If the reference is still empty,
 * launch throws IllegalStateException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LateBoundCallback extends androidx.activity.result.ActivityResultLauncher {
    public final AtomicReference delegateRef;

    @Override
    public final void launch(Object obj) {
        androidx.activity.result.ActivityResultLauncher activityLauncherDelegate = (androidx.activity.result.ActivityResultLauncher) this.delegateRef.get();
        if (activityLauncherDelegate != null) {
            activityLauncherDelegate.launch(obj);
            return;
        }
        throw new IllegalStateException("Operation cannot be started before fragment is in created state");
    }

    public LateBoundCallback(AtomicReference delegateRef) {
        this.delegateRef = delegateRef;
    }
}
