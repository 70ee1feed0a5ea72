/*
 * Click handler for the internet dialog's two buttons, chosen by kind. Either button dismisses the
 * dialog and removes the pending DialogTimeoutTask, so the timeout cannot fire after the choice.
 * Kind 0 turns temporary driving mode on in App. Any other kind turns it off and stores "1" under
 * TEMPORARY_DRIVING_MODE_TYPE.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;

public final class TemporaryDrivingModeClickListener implements View.OnClickListener {
  public final int kind;

  public final ActBase activity;

  public final Handler handler;

  public final DialogTimeoutTask callback;

  public TemporaryDrivingModeClickListener(ActBase activity, Handler handler, DialogTimeoutTask callback, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.handler = handler;
    this.callback = callback;
  }

  @Override
  public final void onClick(View v) {
      DialogTimeoutTask callbackRef = this.callback;
      Handler handlerRef = this.handler;
      ActBase activityRef = this.activity;
      switch (this.kind) {
        case 0:
        {
            int defaultFlag = ActBase.DEFAULT_FLAG;
            // Kind 0 only flips the in-memory flag and leaves the stored mode-type preference
            // unchanged.
            App.instance.temporaryDrivingMode = true;
            activityRef.internetDialog.dismiss();
            handlerRef.removeCallbacks(callbackRef);
            return;
          }
          default: {
            int defaultFlag = ActBase.DEFAULT_FLAG;
            App.instance.temporaryDrivingMode = false;
            // The stored value survives a restart, unlike the App flag set on the line before.
            PrefsHelper.saveString("TEMPORARY_DRIVING_MODE_TYPE", "1");
            activityRef.internetDialog.dismiss();
            handlerRef.removeCallbacks(callbackRef);
        }
      }
  }
}
