package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.onboarding.paymentflow.ActShareMemberScreen
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import io.reactivex.disposables.Disposable

/**
 * The answer to adding plan members from ActShareMemberScreen (DialogCallback kind 11; written
 * from its caller): the progress goes, and once the members are added the flow moves on; a
 * refusal shows the server's message.
 */
class AddPlanMembersObserver(
    val activity: ActShareMemberScreen,
    val request: CommonRequest,
    val flag: Boolean,
    val kind: Int
) : SingleCallback {

    override fun onResult(rx2disposable: Disposable) {
        activity.disposables.add(rx2disposable)
    }

    override fun onSuccess(value: Any?) {
        activity.hideProgress()
        val response = value as CommonClass
        if (response.success) {
            activity.openNextScreen()
        } else {
            AppUtils.showToast(App.instance, response.msg)
        }
    }

    override fun onError(rx2exception: Throwable) {
        activity.hideProgress()
        rx2exception.printStackTrace()
        AppUtils.showToast(App.instance, rx2exception.localizedMessage ?: rx2exception.toString())
    }
}
