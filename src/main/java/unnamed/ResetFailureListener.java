package unnamed;

import com.dortelor.sdk.pendingoperation.OnFailureListener;

/**
 * Logs a failed SDK call; the kind names the call: 0 user reset, anything else user creation.
 */
public final class ResetFailureListener implements OnFailureListener {

    public final int kind;

    public ResetFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception error) {
        if (this.kind == 0) {
            AppLogger.log("resetUser onFailure : " + error.getMessage());
        } else {
            AppLogger.log("createUser onFailure : " + error.getMessage());
        }
    }
}
