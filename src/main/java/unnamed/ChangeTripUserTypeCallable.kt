package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.framework.commonclass.CommonRequest
import java.util.concurrent.Callable

/**
 * Kind 1: sends the trip's new role category ("0" driver, "1" not) to the server, off the main
 * thread (ActMyDriveScore.changeUserType); UserTypeUpdater gets the answer.
 */
class ChangeTripUserTypeCallable(
    @JvmField val kind: Int,
    @JvmField val activity: ActMyDriveScore,
    @JvmField val newUserType: String
) : Callable<Any> {

    override fun call(): Any {
        val request = CommonRequest()
        request.userId = App.getUserId()
        request.UUID = activity.tripResponse.uuId
        request.userType = if (App.isDriverMode(newUserType)) "0" else "1"
        return ApiClient.getInstance().api().changeTripUserType(request).blockingGet()
    }
}
