package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.view.WindowManager
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

/**
 * Listener of the trip detail screen (ActMyDriveScore). Kind 0: the place dialog
 * (AddAddressDialog) closed, the trip's places are shown again. Kind 2: the basic trip tour;
 * each step shown is remembered and, at its end, the screen takes touches again.
 */
class DialogButtonListener(
    @JvmField val activity: ActMyDriveScore,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int
) : SpotlightCallback, DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        activity.populateTripDetails()
    }

    override fun onSpotlightShown(spotlightModel: SpotlightModel) {
        activity.shownSpotlights.add(spotlightModel)
    }

    override fun onSpotlightEnded(model: SpotlightModel) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        activity.infoImage.isEnabled = true
    }

    /** Kind 0: the place dialog saved a label for the trip's place; the trip is stored again. */
    fun onAddressResult(intent: Intent) {
        activity.tripResponse = intent.getSerializableExtra("data") as MyTripOtozenResponse
        activity.refreshTripObject()
    }
}
