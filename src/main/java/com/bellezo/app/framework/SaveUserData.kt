/*
 * Holds account, referral, purchase and trip-setting values as one flat Serializable object, with
 * each field tagged by @AlternateNames with a snake_case key. Every value is a String, including
 * those whose names suggest flags, numbers or dates, so callers must parse them. The first fifteen
 * fields default to empty and the last nine to null, so readers of the referrer and paywall fields
 * must handle null too.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField
import unnamed.AlternateNames
import java.io.Serializable

open class SaveUserData : Serializable {
    @AlternateNames("referral_code")
    @JvmField var referralCode: String = ""

    @AlternateNames("referral_duration")
    @JvmField var referralDuration: String = ""

    @AlternateNames("is_skip_discount")
    @JvmField var isSkipDiscount: String = ""

    @AlternateNames("user_region")
    @JvmField var userRegion: String = ""

    /**
     * A String, not a Boolean, so any check against it is an exact text comparison.
     */
    @AlternateNames("is_distance_unit_mile")
    @JvmField var isDistanceUnitMile: String = ""

    /**
     * This threshold, tripStartSpeed and tripStartSampleCount are numbers stored as text.
     */
    @AlternateNames("in_vehicle_threshold")
    @JvmField var inVehicleThreshold: String = ""

    @AlternateNames("trip_start_speed")
    @JvmField var tripStartSpeed: String = ""

    @AlternateNames("skip_onboarding_paywall")
    @JvmField var skipOnboardingPaywall: String = ""

    @AlternateNames("trip_start_sample_count")
    @JvmField var tripStartSampleCount: String = ""

    @AlternateNames("aceable_free_trial_reminder_threshold")
    @JvmField var aceableFreeTrialReminderThreshold: String = ""

    @AlternateNames("aceable_course_state")
    @JvmField var aceableCourseState: String = ""

    @AlternateNames("purchase_source")
    @JvmField var purchaseSource: String = ""

    @AlternateNames("account_source")
    @JvmField var accountSource: String = ""

    @AlternateNames("is_renew_disable")
    @JvmField var isRenewDisable: String = ""

    /**
     * Kept as raw text; no date format is enforced here.
     */
    @AlternateNames("next_renewal_date")
    @JvmField var nextRenewalDate: String = ""

    /**
     * Starts the nullable group, which runs from here to referrerValidityOffer.
     */
    @AlternateNames("prefix_paywall_id")
    @JvmField var prefixPaywallId: String? = null

    @AlternateNames("referrer_prefix_paywall_id")
    @JvmField var referrerPrefixPaywallId: String? = null

    @AlternateNames("referral_amount_monthly")
    @JvmField var referralAmountMonthly: String? = null

    @AlternateNames("referral_amount_yearly")
    @JvmField var referralAmountYearly: String? = null

    @AlternateNames("referral_duration_offer")
    @JvmField var referralDurationOffer: String? = null

    @AlternateNames("referrer_name")
    @JvmField var referrerName: String? = null

    @AlternateNames("referrer_source")
    @JvmField var referrerSource: String? = null

    @AlternateNames("referrer_validity")
    @JvmField var referrerValidity: String? = null

    @AlternateNames("referrer_validity_offer")
    @JvmField var referrerValidityOffer: String? = null
}
