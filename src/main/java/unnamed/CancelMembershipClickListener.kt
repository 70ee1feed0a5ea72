/*
 * Handles clicks in the cancel-reason dialog. Action 0 tracks a CANCEL tap and dismisses the
 * dialog, and any other action submits the chosen reasons. A submit needs at least one selected
 * reason and then branches on the stored purchase source. One path calls the cancel-membership API
 * on an IO thread and delivers the result to a CallbackHolder on the main thread. The other tracks
 * SUBMIT, notifies the callback and closes the dialog locally.
 */
package unnamed

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonRequest
import velretor.com.blellibrary.clever.CleverTapConstant

class CancelMembershipClickListener(val fragment: CancelSubReasonDialog, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.trackCancelTapped(CleverTapConstant.MembershipModule.CancelMembershipActionEnum.CANCEL, HashMap())
                fragment.dismiss()
            }
            else -> {
                // A selectedCount of zero or less stops here with a toast, and the dialog stays
                // open.
                if (fragment.selectedCount > 0) {
                    // Purchase source "2" cancels the membership through the API
                    if (Prefs.getPreferences().getString("PURCHASE_SOURCE", "") == "2") {
                        // Without a network the request is never sent. On the API path this method
                        // does not dismiss the dialog in either case.
                        if (AppUtils.isNetworkAvailable(App.appContext)) {
                            val request = CommonRequest()
                            request.userId = App.getUserId()
                            fragment.requireActivity()
                            ApiClient.getInstance().getApiService().cancelMembership(request)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(CallbackHolder(fragment, 19))
                        } else {
                            AppUtils.showToast(App.appContext, "Please check your internet connection.")
                        }
                    } else {
                        // Any other purchase source makes no API call. The submit is tracked and
                        // handed to the callback, if one is set, before the dialog closes.
                        fragment.trackCancelTapped(CleverTapConstant.MembershipModule.CancelMembershipActionEnum.SUBMIT, HashMap())
                        fragment.callback?.onSubmitCancelReasons()
                        fragment.dismiss()
                    }
                } else {
                    AppUtils.showToast(App.appContext, "Please select at least one reason.")
                }
            }
        }
    }
}
