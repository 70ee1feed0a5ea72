/*
 * Shows a Fenteno paywall inside an activity and decides where the user goes next. onCreate reads
 * a DialogMemberShipClass from the intent and rewrites its placementId from referrer preferences
 * or the current paywall prefix. It then builds the presentation view for that id, registers a
 * global action interceptor and logs a screen-viewed event. Purchase and restore results update
 * stored membership and plan preferences, notify listeners or sync user data, log analytics and
 * finish. Close actions and several navigation links go through advancePaywallOrExit, which either
 * shows the next paywall in the list or posts PurchaseCancelled, and then finishes the activity.
 * The same DialogMemberShipClass instance is changed in place along the way and handed back to
 * App.instance.showMembershipDialog to open the next screen.
 */
package com.bellezo.app.activities.membership

import android.os.Build
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.eventbus.messages.OpenSrSdDetailsScreen
import com.bellezo.app.eventbus.messages.PurchaseCancelled
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.paywallData.PaywallModel
import com.bellezo.app.helper.Constant.MemberShipType
import com.bellezo.app.helper.Constant.PlanType
import com.bellezo.app.helper.Constant.WistiaVideos
import io.fenteno.ext.PLYPresentationAction
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.ext.Fenteno
import io.fenteno.models.PLYPlan
import velretor.com.blellibrary.clever.CleverTapConstant
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.CurrentMembershipTypeEnum
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.WatchVideoSourceEnum
import unnamed.ActFentenoBinding
import unnamed.ApiClient
import unnamed.AppUtils
import unnamed.CleverTapTracker
import unnamed.EventBusUtils
import unnamed.IntentExtras
import unnamed.MultiTargetHandler
import unnamed.PrefsHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BackgroundSchedulers
import java.util.HashMap
import java.util.Objects

class ActFentenoNew : ActBase() {

    /**
     * Request describing which paywall to show. It is read once in onCreate, then changed in place
     * (placement, placementId, paywallModel) by the prefix logic and the navigation handlers
     * before being passed to showMembershipDialog. Null means no usable extra was found, and the
     * activity finishes at once.
     */
    private var membershipClass: DialogMemberShipClass? = null
    /**
     * View binding set in onCreate. Its container holds the Fenteno presentation view and is
     * emptied before the activity finishes on the close, purchase and cancel paths.
     */
    private var binding: ActFentenoBinding? = null

    companion object {

        const val initialIndex = 0

        /**
         * Moves from the current paywall to the next one, or ends the paywall flow, then finishes
         * the given activity in every case. For dynamic paywalls the list comes from the request
         * itself; otherwise it comes from App for the onboarding or non-onboarding case.
         */
        fun advancePaywallOrExit(actFenteno: ActFentenoNew, membershipClass: DialogMemberShipClass) {
            val paywallList = if (membershipClass.isDynamicPaywall) {
                membershipClass.paywallModels
            } else {
                App.instance.getPaywallInfo(membershipClass.isFromOnBoarding)
            }

            // Non-dynamic requests need both a non-empty list and a current model before
            // searching. Dynamic ones go straight to the search, even when their own list is
            // empty.
            if (membershipClass.isDynamicPaywall || (paywallList!!.isNotEmpty() && membershipClass.paywallModel != null)) {
                // The current position is found with indexOf on a fresh PaywallModel that carries
                // only the prefix, so the match depends on how PaywallModel compares instances.
                val currentModel = PaywallModel().apply { prefix = membershipClass.paywallModel?.prefix }
                val currentIndex = paywallList!!.indexOf(currentModel)

                // Worked cases: with three paywalls and the current one at index 1, index 2 is
                // shown next; at index 2 the flow ends. If the prefix is not found, indexOf gives
                // -1 and index 0 is shown. An empty dynamic list gives -1 < -1, which is false, so
                // the flow ends.
                if (currentIndex < paywallList.size - 1) {
                    // Show the next paywall in the list
                    membershipClass.placement = App.instance.getMembershipScreen(membershipClass.isFromOnBoarding)
                    membershipClass.paywallModel = paywallList[currentIndex + 1]
                    App.instance.showMembershipDialog(actFenteno, membershipClass)
                } else {
                    // No more paywalls in the list - dismiss the screen
                    if (EventBusUtils.hasSubscriber(PurchaseCancelled::class.java)) {
                        // Unlike the empty-list branch below, this branch posts the cancellation
                        // only when something subscribes to it.
                        EventBusUtils.post(PurchaseCancelled().apply {
                            isNeedToOpenFreeTrialScreen = membershipClass.isNeedToOpenFreeTrialScreen
                        })
                    }
                }
            } else {
                // List or current model is empty, dismiss the screen
                EventBusUtils.post(PurchaseCancelled().apply {
                    isNeedToOpenFreeTrialScreen = membershipClass.isNeedToOpenFreeTrialScreen
                })
            }

            // This check runs after either branch above. Because the first branch may already have
            // reassigned placement, the details event fires only when the placement still names
            // one of the three pre-paywall details screens and a subscriber exists.
            if ((membershipClass.placement == DialogMemberShipClass.ScreenName.SR_PRE_PAYWALL_DETAILS || membershipClass.placement == DialogMemberShipClass.ScreenName.SD_PRE_PAYWALL_DETAILS || membershipClass.placement == DialogMemberShipClass.ScreenName.TEEN_PRE_PAYWALL_DETAILS) && EventBusUtils.hasSubscriber(
                    OpenSrSdDetailsScreen::class.java
                )
            ) {
                EventBusUtils.post(OpenSrSdDetailsScreen())
            }
            // Finishing comes last, after any next dialog has already been requested from this
            // activity.
            actFenteno.finish()
        }


    }

    override fun dispatch() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first so that its container exists when the presentation view is
        // added below.
        binding = ActFentenoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // On API 33 and later the extra is read through IntentExtras. Older versions use
        // getSerializableExtra with the "memberShipClass" key. Either way, a null result leads to
        // the finish() at the bottom of onCreate.
        membershipClass =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getMemberShipClassExtra(intent) as DialogMemberShipClass? else intent.getSerializableExtra(
                "memberShipClass"
            ) as DialogMemberShipClass?

        if (membershipClass != null) {
            // Test paywalls skip every referral and prefix rule and use a fixed placement id.
            if (membershipClass?.isTestPaywall == true) {
                membershipClass!!.placementId = "test_android"
            } else {
                // isShown records that a referral placement id was applied. When it is set, the
                // generic prefix step below is skipped, except for dynamic paywalls.
                var isShown = false
                // Referral paywalls apply only while is_skip_discount is not "1", and only to the
                // BASE_All, DUO, FAMILY and FAMILY_PLUS placements.
                if (PrefsHelper.getString(
                        "is_skip_discount",
                        "0"
                    ) != "1" && (membershipClass!!.placement == DialogMemberShipClass.ScreenName.BASE_All || membershipClass!!.placement == DialogMemberShipClass.ScreenName.DUO || membershipClass!!.placement == DialogMemberShipClass.ScreenName.FAMILY || membershipClass!!.placement == DialogMemberShipClass.ScreenName.FAMILY_PLUS)
                ) {
                    val paywallPrefix = PrefsHelper.getString("referrer_prefix_paywall_id", "")
                    if (paywallPrefix.isNotEmpty()) {
                        // The offer-specific validity wins. The generic referrer_validity is read
                        // only when the offer value is empty.
                        val referralValidity = PrefsHelper.getString("referrer_validity_offer", "").ifEmpty {
                            PrefsHelper.getString("referrer_validity", "")
                        }
                        // A validity of "0" passes this check only during onboarding, and it then
                        // skips the App.instance.isReferrerOfferValid check. Any other non-empty
                        // value must also pass that check.
                        if (referralValidity.isNotEmpty() && (referralValidity != "0" || membershipClass!!.isFromOnBoarding)) {
                            if (referralValidity == "0" || App.instance.isReferrerOfferValid) {
                                var paywallPrefixTemp = PrefsHelper.getString("referrer_prefix_paywall_id", "")
                                // Id shapes, traced: the prefix referral_a gives
                                // referral_a_all_without_trial for BASE_All and
                                // referral_a_<placementId>_teen otherwise. Any other prefix, say
                                // ref with placementId duo, gives ref_all_android or
                                // ref_duo_android.
                                if (paywallPrefixTemp == "referral_a") {
                                    paywallPrefixTemp = if (membershipClass!!.placement == DialogMemberShipClass.ScreenName.BASE_All) {
                                        "${paywallPrefixTemp}_all_without_trial"
                                    } else {
                                        "${paywallPrefixTemp}_${membershipClass!!.placementId}_teen"
                                    }
                                } else {
                                    paywallPrefixTemp = if (membershipClass!!.placement == DialogMemberShipClass.ScreenName.BASE_All) {
                                        "${paywallPrefixTemp}_all_android"
                                    } else {
                                        "${paywallPrefixTemp}_${membershipClass!!.placementId}_android"
                                    }
                                }
                                // The referral id replaces placementId outright; the old id
                                // survives only where it is embedded in the new string.
                                membershipClass!!.placementId = paywallPrefixTemp
                                isShown = true
                            }
                        }
                    }
                }
                // This second stage runs whether or not a referral id was applied above.
                val paywallPrefix = PrefsHelper.getString("referrer_prefix_paywall_id", "")
                if (paywallPrefix.isNotEmpty() && AppUtils.isPartnerReferrer()) {
                    // For partner referrers, the two upgrade placements always get
                    // <prefix>_<placementId>, even when isShown is true.
                    if (membershipClass!!.placement == DialogMemberShipClass.ScreenName.UPGRADE_FAMILY_MONTHLY || membershipClass!!.placement == DialogMemberShipClass.ScreenName.UPGRADE_FAMILY_PLUS_MONTHLY) {
                        membershipClass!!.placementId =
                            "${PrefsHelper.getString("referrer_prefix_paywall_id", "")}_${membershipClass!!.placementId}"
                    } else {
                        // Dynamic paywalls get the paywall prefix even after a referral id was
                        // set. For example, a DUO request with referral id ref_duo_android and
                        // current paywall prefix p becomes p_ref_duo_android.
                        if (!isShown || membershipClass!!.isDynamicPaywall) {
                            checkAndApplyPrefix(membershipClass!!)
                        }
                    }
                } else {
                    // The same rule applies when there is no stored prefix or the referrer is not
                    // a partner.
                    if (!isShown || membershipClass!!.isDynamicPaywall) {
                        checkAndApplyPrefix(membershipClass!!)
                    }
                }
            }

            // The presentation is built for the placementId settled above. onClose clears the
            // container and finishes after any shared-element transition. The trailing lambda
            // receives the result and the chosen plan.
            val view = Fenteno.presentationView(this, properties = PLYPresentationProperties(placementId = membershipClass!!.placementId, onClose = {
                binding?.container?.removeAllViews()
                supportFinishAfterTransition()
            })
            ) { result: PLYProductViewResult, plan: PLYPlan? ->
                when (result) {
                    // Purchases and restores share one path; only a purchase marks the stored
                    // membership type as purchaser.
                    PLYProductViewResult.PURCHASED, PLYProductViewResult.RESTORED -> {
                        if (result == PLYProductViewResult.PURCHASED) {
                            PrefsHelper.putString("MEMBERSHIP_TYPE", MemberShipType.PURCHASER.id.toString())
                        }
                        // Everything below, including finish(), runs only when Fenteno supplies a
                        // plan.
                        if (plan != null) {
                            if (plan.store_product_id != null) {
                                // Any of the six premium 2, 4 and 8 month or year products is
                                // saved with PREMIUM_2 as its type name and the PlanType resolved
                                // from the store product id as its plan. PLAN_CODE stores that
                                // PlanType's planName.
                                if (AppUtils.isPremium2Plan(plan.store_product_id!!) || AppUtils.isPremium2YearPlan(plan.store_product_id!!) || AppUtils.isPremium4Plan(
                                        plan.store_product_id!!
                                    ) || AppUtils.isPremium4YearPlan(plan.store_product_id!!) || AppUtils.isPremium8Plan(plan.store_product_id!!) || AppUtils.isPremium8YearPlan(plan.store_product_id!!)
                                ) {
                                    App.instance.saveCurrentPlan(
                                        PlanType.PREMIUM_2.name,
                                        PlanType.getEnumByOriginalPlanName(plan.store_product_id!!).name
                                    )

                                    PrefsHelper.putString("PLAN_CODE", PlanType.getEnumByOriginalPlanName(plan.store_product_id!!).planName)

                                }
                                App.gson.toJson(plan)
                            }

                            if (membershipClass != null) {
                                // Onboarding users and sessions without a user id get a
                                // PurchaseCompleted event for a subscriber to act on. Signed-in
                                // users instead have their data synced: the request runs on the io
                                // scheduler and MultiTargetHandler handles the result on the main
                                // thread.
                                if (membershipClass!!.isFromOnBoarding || App.userId.isEmpty()) {
                                    if (EventBusUtils.hasSubscriber(PurchaseCompleted::class.java)) {
                                        val purchaseCompleted = PurchaseCompleted()
                                        purchaseCompleted.isNeedToOpenMemberShipScreen =
                                            membershipClass == null || membershipClass!!.isNeedToOpenMemberShipScreen
                                        EventBusUtils.post(purchaseCompleted)
                                    }
                                } else {
                                    val request = CommonRequest()
                                    request.userId = App.userId
                                    ApiClient.getInstance().api().syncUserData(request)
                                        .subscribeOn(BackgroundSchedulers.io)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(MultiTargetHandler(membershipClass!!, 9))
                                }
                            }

                            binding?.container?.removeAllViews()

                            // After a purchase or restore, safety features are enabled and the
                            // speed-alert and phone-usage preferences are switched on.
                            App.enableSafetyFeatures()
                            PrefsHelper.putBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", true)
                            PrefsHelper.putBoolean("IS_PHONE_USAGE_ENABLE", true)
                            // AppsFlyer and Firebase receive the same three values (source, plan
                            // name, store product id) under their own event names. A missing store
                            // product is recorded as the text "null", because toString is called
                            // on the nullable result.
                            val params: MutableMap<String, Any> = HashMap()
                            params["source"] = membershipClass!!.screenSourceEnum.message
                            params["plan_name"] = plan.name.toString()
                            params["store_product_id"] = plan.storeProduct?.productId().toString()
                            AppsFlyerLib.getInstance()
                                .logEvent(applicationContext, "Purchase Completed", params)

                            val params1 = Bundle()
                            params1.putString("store_product_id", plan.storeProduct?.productId().toString())
                            params1.putString("source", membershipClass!!.screenSourceEnum.message)
                            params1.putString("plan_name", plan.name.toString())
                            FirebaseAnalytics.getInstance(App.instance).logEvent("purchase_completed", params1)
                            finish()
                        }
                    }

                    // A cancelled purchase only closes this screen and does not advance to another
                    // paywall. Any other result leaves the paywall open.
                    PLYProductViewResult.CANCELLED -> {
                        binding?.container?.removeAllViews()
                        finish()
                    }

                    else -> {}
                }
            }

            binding?.container?.addView(view)

            // This interceptor is registered globally on Fenteno and captures this activity and
            // its membershipClass.
            Fenteno.setPaywallActionsInterceptor { _, action, parameters, processAction ->
                when (action) {
                    // Promo code and restore taps are only tracked, then left to Fenteno.
                    PLYPresentationAction.PROMO_CODE -> {
                        val r: MutableMap<String, Any> = HashMap()
                        r["source"] = membershipClass!!.screenSourceEnum.message
                        r["placement_id"] = membershipClass!!.placementId
                        CleverTapTracker.getInstance()?.track(
                            CleverTapConstant.CleverTapModule.MEMBERSHIP,
                            r,
                            CleverTapConstant.MembershipModule.MembershipEvents.REDEEM_CODE_TAPPED
                        )
                        // Passing true lets Fenteno carry on with its default handling of the
                        // action.
                        processAction(true)

                    }

                    // The tracking map is filled before advancePaywallOrExit, which finishes this
                    // activity and may already open the next paywall. Tracking and clearing the
                    // container happen afterwards.
                    PLYPresentationAction.CLOSE -> {
                        val r: MutableMap<String, Any> = HashMap()
                        r["source"] = membershipClass!!.screenSourceEnum.message
                        r["placement_id"] = membershipClass!!.placementId
                        advancePaywallOrExit(this, membershipClass!!)
                        processAction(true)
                        CleverTapTracker.getInstance()?.track(
                            CleverTapConstant.CleverTapModule.MEMBERSHIP,
                            r,
                            CleverTapConstant.MembershipModule.MembershipEvents.PAYWALL_CLOSE_BUTTON_TAPPED
                        )
                        binding?.container?.removeAllViews()
                    }

                    PLYPresentationAction.RESTORE -> {
                        val r: MutableMap<String, Any> = HashMap()
                        r["source"] = membershipClass!!.screenSourceEnum.message
                        r["placement_id"] = membershipClass!!.placementId
                        CleverTapTracker.getInstance()?.track(
                            CleverTapConstant.CleverTapModule.MEMBERSHIP,
                            r,
                            CleverTapConstant.MembershipModule.MembershipEvents.RESTORE_PURCHASE_BUTTON_TAPPED
                        )
                        processAction(true)

                    }

                    // A null url makes requireNonNull throw NullPointerException. The watchvideo
                    // link must match exactly and case-sensitively, while every other link is
                    // matched by a case-insensitive prefix.
                    PLYPresentationAction.NAVIGATE -> {
                        // Deeplink-style URLs drive the navigation. The "watchvideo" link opens a
                        // feature video for known feature placements and is otherwise handled by
                        // Fenteno.
                        if (Objects.requireNonNull(
                                parameters.url
                            ).toString() == "http://watchvideo"
                        ) {
                            when (membershipClass!!.placement) {
                                DialogMemberShipClass.ScreenName.EMERGENCY_DISPATCH_FEATURE -> {
                                    AppUtils.showWistiaVideoDialog(
                                        WistiaVideos.EMERGENCY_CRASH_RESPONSE.videoLink,
                                        this,
                                        WatchVideoSourceEnum.EMERGENCY_CRASH_PAYWALL
                                    )
                                    // Returns without calling processAction, so Fenteno does
                                    // not also open the link.
                                    return@setPaywallActionsInterceptor

                                }

                                DialogMemberShipClass.ScreenName.LOCATION_SHARING_FEATURE -> {
                                    AppUtils.showWistiaVideoDialog(
                                        WistiaVideos.LOCATION_SHARING_FEATURE.videoLink,
                                        this,
                                        WatchVideoSourceEnum.LOCATION_SHARING_PAYWALL
                                    )
                                    return@setPaywallActionsInterceptor

                                }

                                DialogMemberShipClass.ScreenName.SPEEDING_ALERTS_FEATURE -> {
                                    AppUtils.showWistiaVideoDialog(
                                        WistiaVideos.SPEEDING_ALERTS_FEATURE.videoLink,
                                        this,
                                        WatchVideoSourceEnum.SPEEDING_ALERTS_PAYWALL
                                    )
                                    return@setPaywallActionsInterceptor

                                }

                                else -> {
                                    processAction(true)
                                    return@setPaywallActionsInterceptor

                                }
                            }
                        }
                        // As in the video branch, the freeUser and onboardingcontinuewithfree
                        // links never call processAction. Both advance to the next paywall or end
                        // the flow.
                        if (Objects.requireNonNull(parameters.url).toString()
                                .startsWith("https://freeUser", true)
                        ) {
                            advancePaywallOrExit(this, membershipClass!!)

                        } else if (Objects.requireNonNull(parameters.url).toString()
                                .startsWith("https://onboardingcontinuewithfree", true)
                        ) {
                            advancePaywallOrExit(this, membershipClass!!)

                        } else if (Objects.requireNonNull(parameters.url).toString()
                                .startsWith("https://viewplanbasedonbuddy", true)
                        ) {
                            // viewplanbasedonbuddy must be tested before viewplan, because
                            // viewplan is a prefix of it and would otherwise catch it. Here the
                            // placement is reset to the membership screen, and the same request is
                            // shown again.
                            membershipClass!!.placement = App.instance.getMembershipScreen(membershipClass!!.isFromOnBoarding)
                            finish()
                            App.instance.showMembershipDialog(this, membershipClass!!)
                        } else if (Objects.requireNonNull(parameters.url).toString()
                                .startsWith("https://viewplan", true)
                        ) {
                            // Without an allPaywallId, the request falls back to the BASE_All
                            // placement. With one, placementId becomes that id and placement is
                            // set to NONE.
                            if (membershipClass!!.paywallModel == null || membershipClass!!.paywallModel?.allPaywallId == null || membershipClass!!.paywallModel?.allPaywallId!!.isEmpty()) {
                                membershipClass!!.placement = DialogMemberShipClass.ScreenName.BASE_All

                            } else {
                                if (membershipClass!!.paywallModel != null) {
                                    if (membershipClass!!.paywallModel?.allPaywallId != null) {
                                        membershipClass!!.placementId = membershipClass!!.paywallModel?.allPaywallId!!
                                    }
                                }
                                membershipClass!!.placement = DialogMemberShipClass.ScreenName.NONE

                            }
                            // This activity finishes before the next membership dialog is
                            // requested from it.
                            finish()
                            App.instance.showMembershipDialog(this, membershipClass!!)

                        } else if (Objects.requireNonNull(parameters.url).toString()
                                .startsWith("https://viewsrsddetails", true)
                        ) {
                            // Whoever subscribes to OpenSrSdDetailsScreen opens the details
                            // screen. Without a subscriber, the link only closes this screen.
                            if (EventBusUtils.hasSubscriber(OpenSrSdDetailsScreen::class.java)) {
                                EventBusUtils.post(OpenSrSdDetailsScreen())
                            }
                            finish()

                        } else if (Objects.requireNonNull(parameters.url).toString()
                                .startsWith("https://ignorelink", true)
                        ) {
                            // Passing false tells Fenteno to ignore the link.
                            processAction(false)

                        } else if (Objects.requireNonNull(parameters.url).toString()
                                .startsWith("https://compare-free-vs-paid", true)
                        ) {
                            // The comparison link only closes the paywall; processAction is not
                            // called.
                            finish()

                        } else if (Objects.requireNonNull(parameters.url).toString()
                                .startsWith("https://www.paywall-vendor.example/en-in/#pricing-section", true)
                        ) {
                            // During onboarding, the pricing-section link advances or ends the
                            // flow. Otherwise it opens the comparison placement while this
                            // activity stays open.
                            if (membershipClass!!.isFromOnBoarding) {
                                advancePaywallOrExit(this, membershipClass!!)
                            } else {
                                membershipClass!!.placement = DialogMemberShipClass.ScreenName.COMPARE_FREE_VS_PAID
                                App.instance.showMembershipDialog(this, membershipClass!!)
                            }

                        } else {
                            // Any other URL is handled by Fenteno's default navigation.
                            processAction(true)
                        }
                    }

                    else -> {
                        processAction(true)
                    }
                }
            }

            // Screen-viewed tracking runs once per onCreate, after the presentation is set up, so
            // placement_id records the id after all prefix rules. carousel_message and
            // buddy_identity are added only when non-empty.
            val params1: MutableMap<String, Any> = HashMap()
            params1["source"] = membershipClass!!.screenSourceEnum.message
            if (membershipClass!!.carouselMessage.isNotEmpty()) params1["carousel_message"] =
                membershipClass!!.carouselMessage
            if (membershipClass!!.buddyIdentity.isNotEmpty()) params1["buddy_identity"] =
                membershipClass!!.buddyIdentity
            params1["action_source"] = membershipClass!!.actionSource
            var currentMemberShipTypeEnum = CurrentMembershipTypeEnum.FREE
            // A null membership type counts as FREE, and any type outside the three mapped ones
            // keeps the FREE default.
            when (App.instance.membershipType ?: MemberShipType.FREE) {
                MemberShipType.FREE -> currentMemberShipTypeEnum = CurrentMembershipTypeEnum.FREE
                MemberShipType.PURCHASER -> currentMemberShipTypeEnum = CurrentMembershipTypeEnum.PURCHASER
                MemberShipType.ADDON -> currentMemberShipTypeEnum = CurrentMembershipTypeEnum.ADDON
                else -> {}
            }
            params1["user_membership_type"] = currentMemberShipTypeEnum.message
            params1["placement_id"] = membershipClass!!.placementId
            CleverTapTracker.getInstance()?.track(CleverTapConstant.CleverTapModule.MEMBERSHIP, params1, CleverTapConstant.MembershipModule.MembershipEvents.MEMBERSHIP_SCREEN_VIEWED)

        } else {
            // Without a request there is nothing to show, so the activity closes without building
            // a paywall view or registering the interceptor.
            finish()
        }


    }

    // Prefixes the placement id of duo/family plans with the current paywall prefix, or with the first paywall's one
    private fun checkAndApplyPrefix(membershipClass: DialogMemberShipClass) {
        // The list is fetched up front but read only by the fallback below.
        val paywallList = if (membershipClass.isDynamicPaywall) {
            membershipClass.paywallModels
        } else {
            App.instance.getPaywallInfo(membershipClass.isFromOnBoarding)
        }
        val isFamilyPlacement = membershipClass.placement == DialogMemberShipClass.ScreenName.DUO || membershipClass.placement == DialogMemberShipClass.ScreenName.FAMILY || membershipClass.placement == DialogMemberShipClass.ScreenName.FAMILY_PLUS
        // Worked example: placement FAMILY, placementId family and a current model with prefix p1
        // give p1_family. A missing or empty prefix falls through to the first list entry, which
        // also replaces paywallModel. Placements other than DUO, FAMILY and FAMILY_PLUS are left
        // unchanged, and an empty list leaves the id as it was.
        if (membershipClass.paywallModel != null && !membershipClass.paywallModel?.prefix.isNullOrEmpty() && isFamilyPlacement) {
            membershipClass.placementId = "${membershipClass.paywallModel?.prefix}_${membershipClass.placementId}"
            return
        }
        if (paywallList!!.isNotEmpty() && (membershipClass.placement == DialogMemberShipClass.ScreenName.DUO || membershipClass.placement == DialogMemberShipClass.ScreenName.FAMILY || membershipClass.placement == DialogMemberShipClass.ScreenName.FAMILY_PLUS)) {
            membershipClass.paywallModel = paywallList[0]
            membershipClass.placementId = "${membershipClass.paywallModel?.prefix}_${membershipClass.placementId}"
        }
    }

}
