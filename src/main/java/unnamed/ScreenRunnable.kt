package unnamed

import android.view.WindowManager
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore

/**
 * Posted steps of the drive score screen; kind picks the body: 1 starts the replay once the
 * marker strip is laid out, 9 loads the drive score, 10 asks for the map, 11 shows the first-time
 * tour, 12 and 23 fit the map above the sheet, 16 lifts the touch block, 18 shows the carousel,
 * 19 rebinds the trip after a purchase.
 */
class ScreenRunnable(val activity: ActMyDriveScore, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                activity.infoImage.isEnabled = true
                activity.setSpotlightPlaying(0, false, false)
            }
            9 -> activity.fetchDriveScore()
            10 -> activity.mapFragment?.getMapAsync(activity)
            11 -> activity.showSpotlightAfterLayout(false)
            16 -> activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            18 -> activity.showCarousel()
            19 -> activity.populateTripDetails()
            else -> activity.resizeMapLayout()
        }
    }
}
