/*
 * Hands a known Google account to a GoogleDriveAccountHandler when run as an RxJava Action. first
 * is the handler, second the builder, third the account and fourth the callback.
 */
package unnamed

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bellezo.app.R
import com.bellezo.app.framework.googledriveresponse.GoogleAccountResponse
import com.bellezo.app.helper.googledrive.GoogleDriveHelper
import com.bellezo.app.helper.triphelper.TripDriveScoreHelper.TripDriveScoreEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import java.util.Objects
import velretor.com.blellibrary.ble.core.location.LocationEnum
import velretor.com.blellibrary.ble.model.GPSModel

// Drive account hand-off, moved out of CallbackDispatcher2 (its kind 3, which nothing constructs).
class GoogleDriveAccountAction(val first: Any, val second: Any, val third: Any, val fourth: Any) : io.reactivex.functions.Action {
    /**
     * Each of the four slots is cast only here, so a wrong type in any of them throws
     * ClassCastException when run is called, not at construction.
     */
    override fun run() {
        val account = this.third as GoogleAccountResponse
        val callback = this.fourth as GoogleDriveCallback
        (this.first as GoogleDriveAccountHandler).handleAccount(
            this.second as GoogleDriveHelper.Builder,
            account,
            callback
        )
    }
}
