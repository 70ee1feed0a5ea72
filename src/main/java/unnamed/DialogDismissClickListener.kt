package unnamed

import android.view.View
import com.bellezo.app.fragments.buddys.trip.tripdetail.eta.bottomsheet.ShowTroubleViewBottomSheetDialog
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.TripNotificationSoundFragment

/**
 * Mode chooses the target type. The target must be the class cast in that branch, or a
 * ClassCastException is thrown; any other mode does nothing.
 */
class DialogDismissClickListener(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> (target as ShowTroubleViewBottomSheetDialog).dismissSheet()
            1 -> (target as TripNotificationSoundFragment).dismissDialog()
        }
    }
}
