package unnamed;

import com.bellezo.app.activities.baseclass.ActBase;

/**
 * Closes the screen's connectivity dialog once its time is up and no button was chosen.
 */
public final class DialogTimeoutTask implements Runnable {
    public final ActBase activity;

    public DialogTimeoutTask(ActBase activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.internetDialog != null && activity.internetDialog.isShowing()) {
            activity.internetDialog.dismiss();
        }
    }
}
