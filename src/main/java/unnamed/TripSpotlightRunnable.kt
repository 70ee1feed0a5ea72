package unnamed

import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore

/**
 * Starts a trip detail tour once its views are laid out (ActMyDriveScore.showSpotlightAfterLayout).
 * Kind 8: the supervised-trip tour, after the sheet has scrolled to it. Kind 9: the basic tour.
 */
class TripSpotlightRunnable(
    @JvmField val activity: ActMyDriveScore,
    @JvmField val showCloseButton: Boolean,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        if (kind == 8) {
            activity.showSpotlightList(activity.buildSpotlightList(showCloseButton), showCloseButton)
        } else {
            activity.showTripSpotlight(showCloseButton)
        }
    }
}
