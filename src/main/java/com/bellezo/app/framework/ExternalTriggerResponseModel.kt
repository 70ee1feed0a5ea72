/*
 * Adds four String flags to BaseModelClass, each stored under a snake_case is_..._sent name and
 * defaulting to "0" instead of being a Boolean.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField

import unnamed.AlternateNames as hh4

class ExternalTriggerResponseModel : BaseModelClass() {
    @hh4("is_onboarding_finished_sent")
    @JvmField
    var isOnboardingFinishedSent = "0"
    @hh4("is_teen_buddy_live_screen_sent")
    @JvmField
    var isTeenBuddyLiveScreenSent = "0"
    @hh4("is_custom_trial_normal_sent")
    @JvmField
    var isCustomTrialNormalSent = "0"
    @hh4("is_custom_trial_aceable_sent")
    @JvmField
    var isCustomTrialAceableSent = "0"
}
