package unnamed

import android.content.Context
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.commonclass.CommonClass
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Reply to a reported issue (IssueReportSender.sendReport): a successful reply tells the callback
 * it was reported; a failed reply shows its message and reports the failure.
 */
class IssueReportObserver(val callBack: ReportCallback, val context: Context, val data: ReportIssueModel) : SingleObserver<CommonClass> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(response: CommonClass) {
        if (!response.success) {
            AppUtils.showToastOnMain(context, response.msg)
            callBack.onFailure()
            return
        }
        callBack.onReported()
    }

    override fun onError(e: Throwable) {
        AppUtils.showToastOnMain(context, e.message ?: "")
        callBack.onFailure()
    }
}
