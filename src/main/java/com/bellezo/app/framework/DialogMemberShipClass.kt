/*
 * Carries what a membership or paywall dialog is opened with: display text, the placement and its
 * id, screen and tap source values, buddy and paywall plan lists, and Boolean flags for where it
 * was opened from. Every field is a mutable var with a default, so an instance can be built empty
 * and filled one field at a time. ScreenName ties each placement constant to a string, and its
 * getEnumById lookup turns such a string back into a constant.
 */
package com.bellezo.app.framework

import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.paywallData.PaywallModel

import java.io.Serializable
import java.util.ArrayList

import kotlin.jvm.JvmField

import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipScreenSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipTappedSourceEnum

import unnamed.AlternateNames as hh4

/**
 * Implements java.io.Serializable, so Java serialization can write an instance only if every value
 * its fields hold is serializable too.
 */
class DialogMemberShipClass: Serializable{
    @hh4("title")
    @JvmField
    var title = ""
    @hh4("description")
    @JvmField
    var description = ""
    @hh4("btnTitle")
    @JvmField
    var btnTitle = ""
    /**
     * The hh4 name is ScreenName while the property is placement; it starts as ScreenName.NONE.
     */
    @hh4("ScreenName")
    @JvmField
    var placement: ScreenName = ScreenName.NONE
    /**
     * A separate plain String whose default is "NONE", unlike placement, whose NONE constant
     * carries "none".
     */
    @hh4("placementId")
    @JvmField
    var placementId: String = "NONE"
    @hh4("isNeedToOpenFreeTrialScreen")
    @JvmField
    var isNeedToOpenMemberShipScreen  = true
    @hh4("isNeedToOpenFreeTrialScreen")
    var isNeedToOpenFreeTrialScreen  = false
    @hh4("screenSourceEnum")
    @JvmField
    var screenSourceEnum: MembershipScreenSourceEnum = MembershipScreenSourceEnum.MEMBERSHIP
    @hh4("carouselMessage")
    var carouselMessage = ""
    //buddy plan
    @hh4("buddyIdentity")
    @JvmField
    var buddyIdentity = ""
    @hh4("actionSource")
    @JvmField
    var actionSource = MembershipTappedSourceEnum.NAVIGATION.message

    /**
     * The property name buddyListPlan differs from its hh4 name buddyList; the list starts empty,
     * not null.
     */
    @hh4("buddyList")
    @JvmField
    var buddyListPlan: ArrayList<GetBuddyData> = arrayListOf()
    @hh4("paywallModels")
    @JvmField
    var paywallModels =  ArrayList<PaywallModel>()
    @hh4("isDynamicPaywall")
    @JvmField
    var isDynamicPaywall = false
    @hh4("isForFeatureDetails")
    @JvmField
    var isForFeatureDetails: Boolean = false
    @hh4("isFromOnBoarding")
    var isFromOnBoarding: Boolean = false
    @hh4("isFromPlanTab")
    var isFromPlanTab: Boolean = false
    @hh4("isTestPaywall")
    @JvmField
    var isTestPaywall: Boolean = false
    @hh4("isNeedToAddAddon")
    var isNeedToAddAddon : Boolean = false
    /**
     * image and paywallModel carry no hh4 name; image is a plain Int starting at 0.
     */
    @JvmField
    var image = 0

    //Extra section
    var paywallModel: PaywallModel? = null

    /**
     * Each constant carries one placement string; TRIP_HISTORY_FEATURE and
     * DRIVE_SCORE_HISTORY_FEATURE share the same one.
     */
    enum class ScreenName(@JvmField val screenName: String) {
        NONE("none"),
        EMERGENCY_DISPATCH_FEATURE("emergency_dispatch_feature_with_nested"),
        LOCATION_SHARING_FEATURE("location_sharing_feature_with_nested"),
        SPEEDING_ALERTS_FEATURE("speeding_alerts_feature_with_nested"),
        TRIP_HISTORY_FEATURE("trip_history_feature_with_nested"),
        DRIVE_SCORE_HISTORY_FEATURE("trip_history_feature_with_nested"),
        SR_PRE_PAYWALL_DETAILS("sr_sd_details"),
        SD_PRE_PAYWALL_DETAILS("free_user_trial_for_sd"),
        TEEN_PRE_PAYWALL_DETAILS("teen_driver"),
        FREE_USER_TRIAL("free_user_trial"),
        FREE_USER_TRIAL_TEEN("free_user_trial_for_teen"),
        FREE_VS_PAID("free_vs_paid"),
        FREE_VS_PAID_ACEABLE("free_vs_paid_aceable"),
        COMPARE_FREE_VS_PAID("compare_free_vs_paid"),
        BASE_All("base_all"),
        DUO("duo"),
        FAMILY("family"),
        FAMILY_PLUS("family_plus"),
        BASE_DUO("base_duo"),
        BASE_FAMILY("base_family"),
        BASE_FAMILY_PLUS("base_family_plus"),
        UPGRADE_FAMILY_MONTHLY("upgrade_family_monthly"),
        UPGRADE_FAMILY_PLUS_MONTHLY("upgrade_family_plus_monthly"),
        UPGRADE_FAMILY_YEARLY("upgrade_family_yearly"),
        UPGRADE_FAMILY_PLUS_YEARLY("upgrade_family_plus_yearly");

        companion object {
            /**
             * Scans entries in declaration order and returns the first whose screenName equals
             * type exactly, case included. So "duo" gives DUO, while "Duo" or any other unmatched
             * string gives BASE_All, not NONE. "trip_history_feature_with_nested" always gives
             * TRIP_HISTORY_FEATURE.
             */
            fun getEnumById(type: String): ScreenName {
                for (screenName in entries) {
                    if (screenName.screenName == type) {
                        return screenName
                    }
                }
                return BASE_All
            }
        }

    }
}
