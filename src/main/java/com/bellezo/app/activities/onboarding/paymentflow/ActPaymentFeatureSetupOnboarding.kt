/*
 * Runs the membership-paywall step of onboarding: on creation it saves that step as progress,
 * loads stored buddies and opens a membership dialog chosen by country, partner referral, driving
 * mode and persona. The dialog reports back through event-bus messages: OpenSrSdDetailsScreen
 * opens the general paywall, PurchaseCompleted ends onboarding, and PurchaseCancelled either shows
 * a free-vs-paid dialog or ends onboarding. Every exit in this class goes through
 * onContinueWithFreePlan, which posts the dashboard start and finish to the main looper. Two
 * fields carry state between calls: buddyList, filled in onCreate and handed to one dialog, and
 * onboardingLogged, which limits the completion analytics to one send per activity instance.
 */
package com.bellezo.app.activities.onboarding.paymentflow

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.onboarding.ActFeatureExplanation
import com.bellezo.app.eventbus.messages.OpenSrSdDetailsScreen
import com.bellezo.app.eventbus.messages.PurchaseCancelled
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.AppUtils
import unnamed.BuddyListType
import unnamed.CleverTapTracker
import unnamed.JsonParser
import unnamed.PrefsHelper
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.HashMap

class ActPaymentFeatureSetupOnboarding : ActBase() {

    /**
     * Buddies parsed from ON_BOARDING_BUDDY_STORE in onCreate, minus the current user and anyone
     * not on the free plan; only the second branch of showPaywallOnboarding passes it on, as
     * buddyListPlan.
     */
    private val buddyList: ArrayList<GetBuddyData> = ArrayList()
    /**
     * Set after the first cancellation that asks for the free-trial screen, so repeated
     * cancellations in one activity instance send the AppsFlyer and Firebase "Continues" events
     * once; the value is not saved, so a recreated activity starts at false again.
     */
    private var onboardingLogged = false

    @Subscribe
    fun onEvent(data: OpenSrSdDetailsScreen) {
        // Opens the general paywall, not the SR, SD or teen pre-paywall that onCreate may have
        // shown.
        showPaywallOnboarding()
    }

    @Subscribe
    fun onEvent(purchaseCompleted: PurchaseCompleted) {
        // Bought: onboarding is over, as on the cancel exit; no later start resumes this step.
        PrefsHelper.remove("ONBOARDING_PROGRESS")
        onContinueWithFreePlan()
    }

    @Subscribe
    fun onEvent(cancelled: PurchaseCancelled) {
        // The PurchaseCancelled handler branches on a flag named like the one set by the
        // pre-paywall dialogs in onCreate and by the second branch of showPaywallOnboarding; the
        // free-vs-paid dialogs built here and in the first branch of showPaywallOnboarding do not
        // set it themselves.
        if (cancelled.isNeedToOpenFreeTrialScreen) {
            PrefsHelper.remove("ONBOARDING_PROGRESS")

            if (!onboardingLogged) {
                AppUtils.trackOnboardingFinished()
                val eventValue = HashMap<String, Any>()
                eventValue["type"] = "Continues"
                AppsFlyerLib.getInstance().logEvent(applicationContext, "Onboarding Completed", eventValue)
                val firebaseBundle = Bundle()
                firebaseBundle.putString("type", "Continues")
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.getInstance())
                mFirebaseAnalytics.logEvent("onboarding_completed", firebaseBundle)
                onboardingLogged = true
            }

            // Partner referrals get FREE_VS_PAID_ACEABLE; every persona, teen and non-driver
            // included, gets FREE_VS_PAID, the same choice showPaywallOnboarding makes.
            val name: DialogMemberShipClass.ScreenName = if (AppUtils.isPartnerReferrer())
                DialogMemberShipClass.ScreenName.FREE_VS_PAID_ACEABLE
            else {
                when (App.getPersonaId()) {
                    Constant.PersonaID.TEEN_DRIVER ->
                        DialogMemberShipClass.ScreenName.FREE_VS_PAID
                    Constant.PersonaID.NON_DRIVER -> DialogMemberShipClass.ScreenName.FREE_VS_PAID
                    else -> DialogMemberShipClass.ScreenName.FREE_VS_PAID
                }
            }
            val membershipClass = DialogMemberShipClass()
            membershipClass.isFromOnBoarding = true
            membershipClass.placement = name
            membershipClass.isForFeatureDetails = true
            membershipClass.screenSourceEnum = CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.ONBOARDING
            App.getInstance().showMembershipDialog(this, membershipClass)
        } else {
            // A dialog that did not ask for the free-trial screen ends onboarding directly;
            // IS_NEW_ACCOUNT is dropped, while ONBOARDING_PROGRESS is left as it is.
            PrefsHelper.remove("IS_NEW_ACCOUNT")
            onContinueWithFreePlan()

        }
    }

    /**
     * Ends onboarding. The dashboard start and finish are posted to the main looper, so they run
     * after the current handler returns; when called on the main thread, the CleverTap call below
     * runs before them.
     */
    private fun onContinueWithFreePlan() {
        Handler(Looper.getMainLooper()).post {
            // Onboarding ends here: the dashboard follows, opened as the feature explorer opens it.
            startActivity(ActFeatureExplanation.dashboardIntent(this))
            finish()
        }
        // Only a stored membership type identical to FREE sends CONTINUE_WITH_FREE_PLAN, with
        // is_from_onboarding set to true.
        if (App.getMembershipType() === Constant.MemberShipType.FREE) {
            val map = HashMap<String, Any>()
            map["is_from_onboarding"] = true
            CleverTapTracker.getInstance().track(
                CleverTapConstant.CleverTapModule.ONBOARDING, map,
                CleverTapConstant.OnBoardingModule.OnBoardingEvents.CONTINUE_WITH_FREE_PLAN
            )
        }
    }

    /**
     * Picks one of two paywall dialogs. If IS_SHOW_FREE_TRIAL is true,
     * SKIP_ONBOARDING_PAYWALL_FROM_SERVER equals "1", or the user is a partner referral, it clears
     * progress and shows the free-vs-paid dialog. Otherwise it shows the placement from
     * App.getPlacementName(true), with buddyList and the free-trial request. Example: flag false,
     * stored string "0", no partner referral gives the second branch.
     */
    private fun showPaywallOnboarding() {
        if (PrefsHelper.getBoolean("IS_SHOW_FREE_TRIAL", false) || PrefsHelper.getString(
                "SKIP_ONBOARDING_PAYWALL_FROM_SERVER",
                ""
            ).equals("1") || AppUtils.isPartnerReferrer()
        ) {
            PrefsHelper.remove("ONBOARDING_PROGRESS")
            val name: DialogMemberShipClass.ScreenName = if (AppUtils.isPartnerReferrer())
                DialogMemberShipClass.ScreenName.FREE_VS_PAID_ACEABLE
            else {
                when (App.getPersonaId()) {
                    Constant.PersonaID.TEEN_DRIVER ->
                        DialogMemberShipClass.ScreenName.FREE_VS_PAID
                    Constant.PersonaID.NON_DRIVER -> DialogMemberShipClass.ScreenName.FREE_VS_PAID
                    else -> DialogMemberShipClass.ScreenName.FREE_VS_PAID
                }
            }
            val dialogClass = DialogMemberShipClass()
            dialogClass.isFromOnBoarding = true
            dialogClass.placement = name
            dialogClass.isForFeatureDetails = true
            dialogClass.screenSourceEnum = CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.ONBOARDING
            App.getInstance().showMembershipDialog(this, dialogClass)
            // The one-shot flag is removed only after the dialog is requested, so the next call
            // takes the second branch unless the string or partner test still holds.
            PrefsHelper.remove("IS_SHOW_FREE_TRIAL")
        } else {
            val membershipClass = DialogMemberShipClass()
            membershipClass.isFromOnBoarding = true
            val name: DialogMemberShipClass.ScreenName = App.getPlacementName(true)
            membershipClass.placement = name
            membershipClass.isForFeatureDetails = true
            membershipClass.buddyListPlan = buddyList
            // Marks this dialog so that its cancellation can lead to the free-vs-paid dialog
            // instead of the dashboard.
            membershipClass.isNeedToOpenFreeTrialScreen = true
            membershipClass.screenSourceEnum = CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.ONBOARDING
            App.getInstance().showMembershipDialog(this, membershipClass)
        }
    }

    override fun dispatch() {
        //do nothing
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Progress is saved as MEMBERSHIP_PAYWALL and buddyList is filled before any dialog opens,
     * because showPaywallOnboarding reads buddyList when it builds its dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_payment_feature_setup)

        App.saveOnBoardingProgress(Constant.OnBoardingProgress.MEMBERSHIP_PAYWALL)

        val buddyListPref = PrefsHelper.getString("ON_BOARDING_BUDDY_STORE", "")
        // An empty stored string skips parsing and leaves buddyList empty.
        if (buddyListPref!!.isNotEmpty()) {
            val dataList = JsonParser().fromJson<ArrayList<GetBuddyData>>(
                buddyListPref,
                BuddyListType().type
            )
            // Example: a stored list of the user (FREE), A (FREE) and B (another type) keeps only
            // A after the filter below.
            buddyList.addAll(dataList)
            // Keep only other buddies that are still on the free plan
            buddyList.removeAll { it.userBuddyId == App.getUserId() || it.buddyMembershipType != Constant.MemberShipType.FREE.id }
        }
        // Outside the US, and for US partner referrals, the general paywall opens at once; other
        // US users first see a pre-paywall chosen by driving mode SR, then SD, then teen persona,
        // and failing all three the general paywall.
        if (App.isUsCountry) {
            if (AppUtils.isPartnerReferrer()) {
                showPaywallOnboarding()
            } else {
                val drivingMode = App.getDrivingMode()
                if (drivingMode == Constant.DrivingModeType.SR.id) {
                    val membershipClass = DialogMemberShipClass()
                    membershipClass.isFromOnBoarding = true
                    membershipClass.placement = DialogMemberShipClass.ScreenName.SR_PRE_PAYWALL_DETAILS
                    membershipClass.isNeedToOpenFreeTrialScreen = true
                    membershipClass.screenSourceEnum = CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.ONBOARDING
                    App.getInstance().showMembershipDialog(this, membershipClass)
                } else if (drivingMode == Constant.DrivingModeType.SD.id) {
                    val membershipClass = DialogMemberShipClass()
                    membershipClass.isFromOnBoarding = true
                    membershipClass.placement = DialogMemberShipClass.ScreenName.SD_PRE_PAYWALL_DETAILS
                    membershipClass.isNeedToOpenFreeTrialScreen = true
                    membershipClass.screenSourceEnum = CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.ONBOARDING
                    App.getInstance().showMembershipDialog(this, membershipClass)
                } else if (App.getPersonaId() != null && App.getPersonaId() === Constant.PersonaID.TEEN_DRIVER) {
                    val membershipClass = DialogMemberShipClass()
                    membershipClass.isFromOnBoarding = true
                    membershipClass.placement = DialogMemberShipClass.ScreenName.TEEN_PRE_PAYWALL_DETAILS
                    membershipClass.isNeedToOpenFreeTrialScreen = true
                    membershipClass.screenSourceEnum = CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.ONBOARDING
                    App.getInstance().showMembershipDialog(this, membershipClass)
                } else {
                    showPaywallOnboarding()
                }
            }
        } else {
            showPaywallOnboarding()
        }
    }

}
