/*
 * Handles a successful reset: casts the result to ResetResult and logs it, and only when an
 * IntLimiter was passed in, clears the IS_MOVED_TO_PRODUCTION flag and calls SdkManager's
 * onUserReset.
 */
package unnamed;

import com.bellezo.app.activities.application.App;
import com.dortelor.sdk.pendingoperation.OnSuccessListener;
import com.dortelor.sdk.reset.ResetResult;

public final class ResetCallback implements OnSuccessListener {
    public final IntLimiter sessionManager;

    public ResetCallback(IntLimiter intLimiter) {
        this.sessionManager = intLimiter;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A result of any other type throws ClassCastException here.
        ResetResult resetResult = (ResetResult) obj;
        AppLogger.log("dortelor Reset User : " + App.gson.h(resetResult));
        IntLimiter intLimiter = sessionManager;
        if (intLimiter != null) {
            PrefsHelper.putBoolean("IS_MOVED_TO_PRODUCTION", false);
            SdkManager.getInstance().onUserReset();
        }
    }
}
