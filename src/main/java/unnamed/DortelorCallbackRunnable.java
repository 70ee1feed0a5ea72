/*
 * Defers one call on a Dortelor instance as an SdkAction. The action code fixed at construction
 * selects which static Dortelor method receives the stored sdk and the argument, cast to the type
 * that method expects.
 */
package unnamed;

import android.app.Notification;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.SubmitDetectionsCallback;
import com.dortelor.sdk.TokenResultCallback;
import com.dortelor.sdk.detectionupdates.UserActivityListener;
import com.dortelor.sdk.trip.StopTripCallback;
import com.dortelor.sdk.trip.TripTimeoutListener;

import java.util.Map;

public final class DortelorCallbackRunnable implements SdkAction {

    public final Dortelor sdk;
    /**
     * The argument's runtime type must match the action code: 0 StopTripCallback, 1
     * UserActivityListener, 2 String, 3 TokenResultCallback, 4 TripTimeoutListener, 5
     * Notification, 6 SubmitDetectionsCallback, and anything else Map. A mismatch throws
     * ClassCastException when run is called; a null argument casts without error.
     */
    public final Object argument;
    public final int action;

    public DortelorCallbackRunnable(Dortelor sdk, Object argument, int action){
        this.action = action;
        this.sdk = sdk;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Dortelor.X(this.sdk, (StopTripCallback)this.argument);
                return;
            case 1:
                Dortelor.T(this.sdk, (UserActivityListener)this.argument);
                return;
            case 2:
                Dortelor.r(this.sdk, (String)this.argument);
                return;
            case 3:
                Dortelor.s(this.sdk, (TokenResultCallback)this.argument);
                return;
            case 4:
                Dortelor.w(this.sdk, (TripTimeoutListener)this.argument);
                return;
            case 5:
                Dortelor.H(this.sdk, (Notification)this.argument);
                return;
            case 6:
                Dortelor.A(this.sdk, (SubmitDetectionsCallback)this.argument);
                return;
            // Every code outside 0 to 6 lands here, with the argument treated as a raw Map.
            default:
                Dortelor.O(this.sdk, (Map)this.argument);
        }
    }
}
