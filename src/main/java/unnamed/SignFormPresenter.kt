package unnamed

import com.bellezo.app.activities.baseclass.ActBase

/**
 * Presents the signed forms; screen is the activity they are shown on.
 */
interface SignFormPresenter {
    val screen: ActBase
}
