package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase

/**
 * Hides the loading dialog of the screen in front, for callers that hold no screen of their own.
 */
object ProgressHelper {

    @JvmStatic
    fun hide() {
        (App.currentActivity?.get() as? ActBase)?.hideProgress()
    }
}
