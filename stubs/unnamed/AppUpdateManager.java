// Stand-in for Play Core's in-app update manager (com.google.android.play.core.appupdate), which is not served: the update check the app starts.
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {
    /** Completes with the AppUpdateState of the installed app. */
    Task<Object> getAppUpdateInfo();

    /** Starts the update flow of the given type; completes with the flow's activity result code. */
    Task<Integer> startUpdateFlow(AppUpdateState info, Activity activity, UpdateOptions options);
}
