/*
 * Receives an ActivityResult for a PermissionStatusFragment. Only a RESULT_OK result that carries
 * a data Intent leads to a RefreshBuddyListTask of kind 6, posted to run 100 ms later; the
 * Intent's contents are not read.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.activity.result.ActivityResult;

public final class PermissionStatusResultListener implements ActivityResultConsumer {
    public final PermissionStatusFragment target;

    public PermissionStatusResultListener(PermissionStatusFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void accept2(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        PermissionStatusFragment fragment = this.target;
        Intent intent = activityResult.getData();
        // A refresh runs only on success with a returned Intent.
        if (activityResult.getResultCode() == Activity.RESULT_OK &&
                intent != null) {
            // new Handler() binds to the calling thread's Looper, so accept2 must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new RefreshBuddyListTask(fragment, 6), 100L);
        }
    }
}
