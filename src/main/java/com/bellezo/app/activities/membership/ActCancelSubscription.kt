package com.bellezo.app.activities.membership

import android.os.Bundle
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.eventbus.messages.CancelSubscriptionsEvent
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.CancelMembershipActionEnum
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.CancelMembershipSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipEvents
import unnamed.ApiClient
import unnamed.CallbackAdapter
import unnamed.CallbackHolder
import unnamed.CancelSubReasonDialog
import unnamed.CancelSubscriptionBinding
import unnamed.CleverTapTracker
import unnamed.FentenoHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.PrefsHelper
import io.reactivex.schedulers.Schedulers
import unnamed.SubscriptionStatusHandler
import org.greenrobot.eventbus.Subscribe

/**
 * "Don't miss out" step of cancelling a plan: tells who loses premium and from when, then keeps
 * the plan or goes on to the reasons sheet, whose submit routes by purchase source.
 */
class ActCancelSubscription : ActBase() {

    companion object {
        fun trackCancelAction(action: CancelMembershipActionEnum) {
            val map = HashMap<String, String>()
            map["source"] = CancelMembershipSourceEnum.DONT_MISS_OUT.message
            map["action"] = action.message
            CleverTapTracker.getInstance()?.trackEvent(
                CleverTapModule.MEMBERSHIP,
                map,
                MembershipEvents.CANCEL_MEMBERSHIP_TAPPED
            )
        }
    }

    lateinit var binding: CancelSubscriptionBinding
    var memberNames = ""
    var cancelReason = ""

    @Subscribe
    fun onEvent(cancelSubscriptionsEvent: CancelSubscriptionsEvent?) {
        finish()
    }

    override fun dispatch() {
        trackCancelAction(CancelMembershipActionEnum.BACK)
        finish()
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CancelSubscriptionBinding.inflate(layoutInflater, R.layout.act_cancel_subscription)
        setContentView(binding.root)
        binding.imgBack?.setOnClickListener { dispatch() }
        binding.txtKeepBenefits?.setOnClickListener {
            trackCancelAction(CancelMembershipActionEnum.KEEP_BENEFITS)
            finish()
        }
        binding.txtCancelAnyway?.setOnClickListener {
            trackCancelAction(CancelMembershipActionEnum.CANCEL_ANYWAY)
            val submitted = CallbackHolder(this, 0)
            val sheet = CancelSubReasonDialog(submitted)
            sheet.callback = submitted
            sheet.show(supportFragmentManager, CancelSubReasonDialog::class.java.name)
        }
        FentenoHelper.getInstance().addStatusHandler(SubscriptionStatusHandler(this, 0))
        // The plan members, other than this user, are named in the message (CallbackAdapter 5).
        showLoading()
        ApiClient.getInstance().getApiService()
            .getBuddies(
                App.getUserId(),
                App.getCurrentPlan().planName,
                PrefsHelper.getString("SESSION_ID", ""),
                "0",
                "1"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(this, 5))
    }
}
