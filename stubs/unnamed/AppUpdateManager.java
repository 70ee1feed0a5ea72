// Stand-in for Play Core's in-app update manager (com.google.android.play.core.appupdate), which is not served: the update check the app starts.
package unnamed;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {
    /** Completes with the AppUpdateState of the installed app. */
    Task<Object> getAppUpdateInfo();
}
