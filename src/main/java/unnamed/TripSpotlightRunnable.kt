package unnamed

import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Starts a trip detail tour once its views are laid out (ActMyDriveScore.showSpotlightAfterLayout).
 * Kind 8: the supervised-trip tour, once the expanded sheet's scroll to it has stopped. Kind 9: the basic tour.
 */
class TripSpotlightRunnable(
    @JvmField val activity: ActMyDriveScore,
    @JvmField val showCloseButton: Boolean,
    @JvmField val kind: Int
) : Runnable {
    // The sheet's scroll when kind 8 last looked (its smoothScrollTo moves as frames are drawn).
    private var scrollY = -1

    override fun run() {
        if (kind == 8) {
            val scroll = activity.bottomSheetScroll
            if (BottomSheetBehavior.from(activity.bottomSheetLayout).state != BottomSheetBehavior.STATE_EXPANDED || scroll.scrollY != scrollY) {
                scrollY = scroll.scrollY
                scroll.postDelayed(this, 100)
                return
            }
            activity.showSpotlightList(activity.buildSpotlightList(showCloseButton), showCloseButton)
        } else {
            activity.showTripSpotlight(showCloseButton)
        }
    }
}
