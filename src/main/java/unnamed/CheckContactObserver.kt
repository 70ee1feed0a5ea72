package unnamed

import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.BaseModelClass
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/** Reply to the check of a contact typed by hand: the loader goes away, a failed reply shows its message. */
class CheckContactObserver(val screen: AddContactScreen, val data: AddContactManuallyData) : SingleObserver<BaseModelClass> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(response: BaseModelClass) {
        screen.hideLoader()
        if (!response.success) {
            AppUtils.showToastOnMain(screen.activity, response.msg)
        }
    }

    override fun onError(e: Throwable) {
        screen.hideLoader()
        AppUtils.showToastOnMain(screen.activity, e.message ?: "")
    }
}
