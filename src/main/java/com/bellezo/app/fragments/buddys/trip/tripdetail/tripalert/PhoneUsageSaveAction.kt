/*
 * Click handler that saves a buddy's phone usage alert. It builds a CommonRequest from the
 * toggle's selected state and the sound stored in soundView's tag. Only when the host's activity
 * is ready does it call postShow and send updatePhoneUsageAlert on a background scheduler; the
 * result is delivered on the main thread to AlertSaveObserver.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.view.View

import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.notificationssound.SoundsOptions

import unnamed.ApiClient
import unnamed.PhoneUsageAlertBinding
import unnamed.AlertSaveObserver
import unnamed.SemaphoreConstants
import io.reactivex.android.schedulers.AndroidSchedulers

class PhoneUsageSaveAction(
    private val binding: PhoneUsageAlertBinding,
    private val host: PhoneUsageAlertBottomSheet
) : (View) -> Unit {
    override fun invoke(t: View) {
        val ha: PhoneUsageAlertBinding = binding
        val request = CommonRequest()
        request.isPhoneUsage = "1"
        // A selected toggle is sent as "1" and an unselected one as "0".
        request.phoneUsageAlertStatus = if (ha.toggleImage.isSelected) "1" else "0"

        // If the tag is missing or not a SoundsOptions, the sound is sent as null.
        val sound = ha.soundView.tag as? SoundsOptions
        request.phoneUsageAlertSound = sound?.fileNameWithExtension

        // Returns before postShow and before any network call when the activity is not ready.
        if (!host.isActivityReady()) return

        host.postShow()
        request.userId = App.userId
        request.userBuddyId = host.buddyData?.userBuddyId
        host.requireActivity()
        ApiClient.getInstance().api()
            .updatePhoneUsageAlert(request.userId, request.userBuddyId, request)
            .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AlertSaveObserver(11, host, request))
    }
}
