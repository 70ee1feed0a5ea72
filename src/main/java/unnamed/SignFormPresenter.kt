package unnamed

import com.bellezo.app.activities.baseclass.ActBase

/**
 * Presents the signed forms; screen is the activity they are shared from.
 */
interface SignFormPresenter {
    val screen: ActBase
}
