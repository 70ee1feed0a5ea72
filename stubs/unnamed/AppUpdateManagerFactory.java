// Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play.core.appupdate), which is not served: there is no store to ask, so no update is ever available.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<Object> getAppUpdateInfo() {
                // 1: UPDATE_NOT_AVAILABLE
                return Tasks.forResult(new AppUpdateState(1));
            }

            @Override
            public Task<Integer> startUpdateFlow(AppUpdateState info, Activity activity, UpdateOptions options) {
                // No store: the flow ends at once, as a cancelled one does (RESULT_CANCELED).
                return Tasks.forResult(Activity.RESULT_CANCELED);
            }
        };
    }
}
