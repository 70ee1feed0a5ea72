package unnamed

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * The server's answer to a trip role change (ActMyDriveScore.changeUserType): on success the
 * trip takes the new role; otherwise the old one stays and a toast says so.
 */
class UserTypeUpdater(
    @JvmField val activity: ActMyDriveScore,
    @JvmField val request: CommonRequest,
    @JvmField val newUserType: String,
    @JvmField val oldUserType: String
) : SingleObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        activity.disposables.add(d)
    }

    override fun onSuccess(result: Any) {
        activity.hideLoading()
        if ((result as CommonClass).success) {
            activity.updateUserType(newUserType, oldUserType)
        } else {
            AppUtils.showToast(activity, activity.getString(R.string.sorry_something_went_wrong))
        }
    }

    override fun onError(e: Throwable) {
        activity.hideLoading()
        AppUtils.showToast(App.instance, App.instance.getString(R.string.sorry_something_went_wrong))
    }
}
