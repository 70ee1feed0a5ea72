/*
 * Adds profile fields to SaveUserData: nullable identity and timestamp strings, non-null strings
 * for pin, picture, membership, plan, trip expiry and paywall info, and a list of GetBuddyData.
 * Only some properties carry @JvmField; userId, contact, createdAt, modifiedAt and pin stay Kotlin
 * properties that Java reaches through getters and setters.
 */
package com.bellezo.app.framework.addupdateprofile

import com.bellezo.app.framework.SaveUserData
import com.bellezo.app.framework.getbuddy.GetBuddyData

import kotlin.jvm.JvmField

import unnamed.AlternateNames

class AddUpdateProfileData : SaveUserData() {
    @AlternateNames("user_id")
    var userId: String? = null

    @AlternateNames("name")
    @JvmField
    var name: String? = null

    @AlternateNames("email")
    @JvmField
    var email: String? = null

    @AlternateNames("contact")
    var contact: String? = null

    @AlternateNames("message")
    @JvmField
    var message: String? = null

    @AlternateNames("created_at")
    var createdAt: String? = null

    @AlternateNames("modified_at")
    var modifiedAt: String? = null

    @AlternateNames("pin")
    var pin: String = ""

    @AlternateNames("profile_pic")
    @JvmField
    var profilePic: String = ""

    @AlternateNames("membership_type")
    @JvmField
    var membershipType: String = ""

    @AlternateNames("plan_code")
    @JvmField
    var planCode: String = ""

    @AlternateNames("save_trip_expire_time")
    @JvmField
    var saveTripExpireTime: String = ""

    @AlternateNames("onboarding_paywall_info")
    @JvmField
    var onboardingPaywallInfo: String = ""

    @AlternateNames("app_paywall_info")
    @JvmField
    var appPaywallInfo: String = ""

    /**
     * Starts as an empty list, so callers can iterate over it without a null check.
     */
    @AlternateNames("buddy_list")
    @JvmField
    var buddyList: ArrayList<GetBuddyData> = ArrayList()
}
