/*
 * Starts the held intent for a result through the lifecycle host with request code 2, and does
 * nothing when the intent is null.
 */
package unnamed;

import android.content.Intent;

public final class IntentResultRequest extends IntentDialogListener {
    public final Intent intent;
    public final LifecycleHost activity;

    public IntentResultRequest(Intent intent, LifecycleHost lifecycleHost) {
        this.intent = intent;
        this.activity = lifecycleHost;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
