/*
 * Handles the single reply to a cheer or reflect send for the buddy insights screen. The
 * subscription joins the fragment's disposables, and the loader is hidden on either outcome. Only
 * a successful reply is logged and confirmed with a toast.
 */
package unnamed

import com.bellezo.app.framework.CheerReflectMessageModel
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.FragInsightsBuddy
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Result of a cheer or reflect message sent from the buddy insights screen (written from callers:
 * CheerActionHandler.onMessageSelected).
 */
class CheerResultObserver(
    @JvmField val fragment: FragInsightsBuddy,
    @JvmField val message: CheerReflectMessageModel,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int
) : SingleObserver<CommonClass> {

    override fun onSubscribe(d: Disposable) {
        fragment.disposables.add(d)
    }

    override fun onSuccess(result: CommonClass) {
        fragment.hideLoader()
        if (result.success) {
            AppUtils.logCheerMessage(message)
            AppUtils.showToast(App.instance, "Message sent!")
        }
    }

    override fun onError(e: Throwable) {
        // An error only hides the loader; no message is shown.
        fragment.hideLoader()
    }
}
