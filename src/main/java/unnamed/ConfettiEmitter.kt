/*
 * A Runnable that shows confetti on a KonfettiView through AppUtils.showConfetti, casting the
 * activity to the drive-score screen that kind selects.
 */
package unnamed

import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import nl.dionsegijn.konfetti.xml.KonfettiView

class ConfettiEmitter(
    val activity: ActBase,
    val startY: Float,
    val startX: Float,
    val confettiView: KonfettiView,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // A kind of 0 needs an ActBuddyDriveScore, and any other value needs an
                // ActMyDriveScore; otherwise the cast throws ClassCastException.
                val score = activity as ActBuddyDriveScore
                // The bounds span (0.0, startY) to (startX + 0.3, startY - 0.1), so startX 0.5 and
                // startY 0.4 give (0.0, 0.4) to (0.8, 0.3).
                AppUtils.showConfetti(
                    score,
                    confettiView,
                    GeoBounds(
                        RelativePoint(0.0, startY.toDouble()),
                        RelativePoint(startX + 0.3, startY - 0.1)
                    )
                )
            }
            else -> {
                val score = activity as ActMyDriveScore
                AppUtils.showConfetti(
                    score,
                    confettiView,
                    GeoBounds(
                        RelativePoint(0.0, startY.toDouble()),
                        RelativePoint(startX + 0.3, startY - 0.1)
                    )
                )
            }
        }
    }
}
