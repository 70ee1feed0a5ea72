package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.commonclass.CommonRequest
import io.reactivex.disposables.Disposable

/**
 * The answer to adding a favourite place picked on the onboarding map (DialogCallback kind 0;
 * written from its caller): the progress goes, and once the place is added setup is done, as
 * for a labelled place; a refusal shows the server's message.
 */
class AddFavPlaceObserver(
    val activity: ActOnboardingAddFavPlace,
    val request: CommonRequest,
    val flag: Boolean,
    val kind: Int
) : SingleCallback {

    override fun onResult(rx2disposable: Disposable) {
        activity.disposables.add(rx2disposable)
    }

    override fun onSuccess(value: Any?) {
        activity.hideProgress()
        val response = value as BaseModelClass
        if (response.success) {
            ActOnboardingAddFavPlace.openSetupDone(activity, true)
        } else {
            AppUtils.showToast(App.instance, response.msg)
        }
    }

    override fun onError(rx2exception: Throwable) {
        activity.hideProgress()
        rx2exception.printStackTrace()
    }
}
