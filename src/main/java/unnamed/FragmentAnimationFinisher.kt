/*
 * Finishes a fragment view's animation: finishAnimation clears the view's animation, ends the
 * view's transition through the controller's a, then calls a() on the animation info, and only
 * under verbose fragment logging turns the operation into text.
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

/**
 * androidx fragment special effects animation end (library internal; the library's own copy runs inside its jar). Moved out of CallbackDispatcher2.
 */
class FragmentAnimationFinisher(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val kind: Int
) {
    // Stops the view's animation and ends its transition in the container.
    fun finishAnimation() {
        // The casts fix the argument roles: first must be the View, second the controller, third
        // the animation info and fourth the operation, or a ClassCastException is thrown before
        // anything changes.
        val effectsController: androidx.fragment.app.c0 = this.second as androidx.fragment.app.f
        val animationInfo: androidx.fragment.app.e = this.third as androidx.fragment.app.d
        val operation = this.fourth as androidx.fragment.app.b0
        val view = this.first as View
        // Clearing the animation first means the view is no longer animating when its transition
        // is ended.
        view.clearAnimation()
        effectsController.a.endViewTransition(view)
        animationInfo.a()
        // Level 2 is Log.VERBOSE.
        var isLoggable = androidx.fragment.app.FragmentManager.isLoggingEnabled(2)
        if (isLoggable) {
            Objects.toString(operation)
        }
    }
}
