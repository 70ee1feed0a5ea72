/*
 * Logs the result of a successful SDK call, reading the result by the code given at construction:
 * 0 for a started trip, 1 for a created user and any other value for a stopped trip. After user
 * creation it also asks the SDK to enable detections and attaches a LoggingCompleteListener to
 * that request.
 */
package unnamed;

import com.bellezo.app.activities.application.App;
import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.pendingoperation.OnSuccessListener;
import com.dortelor.sdk.trip.StartTripResult;
import com.dortelor.sdk.trip.StopTripResult;
import com.dortelor.sdk.usercreation.UserCreationResult;

public final class SdkSuccessLogger implements OnSuccessListener {

    public final int resultType;

    public SdkSuccessLogger(int type) {
        this.resultType = type;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (this.resultType) {
            case 0:
                // The value's type must match the code, or the cast throws ClassCastException.
                StartTripResult result = (StartTripResult) value;
                AppLogger.log("startTrip OnSuccessListener : " + App.gson.toJson(result));
                break;
            case 1:
                UserCreationResult result2 = (UserCreationResult) value;
                AppLogger.log("createUserAndEnableDetections : " + App.gson.toJson(result2.getUserInfo()));
                Dortelor.getInstance(App.instance).enableDetections().addOnCompleteListener(new LoggingCompleteListener());
                break;
            default:
                StopTripResult result1 = (StopTripResult) value;
                AppLogger.log("stopTrip OnSuccessListener : " + App.gson.toJson(result1));
                break;
        }
    }
}
