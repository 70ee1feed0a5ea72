package unnamed

import com.bellezo.app.framework.TeenDriverModel
import io.reactivex.functions.Action

/**
 * Background step of ActMyDriveScore.loadTeenDriver: finds the supervised trip's other person
 * (the adult for a student driver, the student for a supervising rider, userType) in the stored
 * trips and shows the name on the screen the callback belongs to.
 */
class FetchAdultAction(
    @JvmField val helper: TripActionHelper,
    @JvmField val userType: Int,
    @JvmField val teenDriver: TeenDriverModel,
    @JvmField val callback: ClickHandler
) : Action {

    override fun run() {
        val found = helper.findTeenDriver(teenDriver)
        val activity = callback.activity
        activity.runOnUiThread {
            found.isSelected = true
            activity.teenDriver = found
            if (found.name.isNotEmpty()) {
                activity.teenDriverText.text = AppUtils.getFirstWord(found.name)
            }
        }
    }
}
