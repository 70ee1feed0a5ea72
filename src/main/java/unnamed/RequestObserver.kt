package unnamed

import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Answer of a buddy request sent from a dialog (attachBuddy): the progress goes away, a success
 * tells the callback, a failure shows its message.
 */
class RequestObserver(val activity: ActBase, val request: CommonRequest, val callback: DoneCallback) : SingleObserver<CommonClass> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(response: CommonClass) {
        activity.hideProgress()
        if (!response.success) {
            AppUtils.showToastOnMain(activity, response.msg)
            return
        }
        callback.onDone()
    }

    override fun onError(e: Throwable) {
        activity.hideProgress()
        AppUtils.showToastOnMain(activity, e.message ?: "")
    }
}
