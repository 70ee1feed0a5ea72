/*
 * Logs each finished PendingOperation: its result when successful, otherwise its error, each
 * passed through App.gson.h and appended to a label for AppLogger.log.
 */
package unnamed;

import com.bellezo.app.activities.application.App;
import com.dortelor.sdk.pendingoperation.OnCompleteListener;
import com.dortelor.sdk.pendingoperation.PendingOperation;

public final class LoggingCompleteListener implements OnCompleteListener {

	@Override
	public final void onComplete(PendingOperation pendingOperation) {
		if (pendingOperation.isSuccessful()) {
			AppLogger.log("addOnCompleteListener Result : " + App.gson.h(pendingOperation.getResult()));
		} else {
			AppLogger.log("addOnCompleteListener Error : " + App.gson.h(pendingOperation.getError()));
		}
	}
}
