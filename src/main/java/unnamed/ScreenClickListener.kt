/*
 * Routes a view click to one of many actions on a screen, adapter or fragment, chosen by an
 * integer kind fixed at construction. Each kind casts the stored target to the one type it
 * expects. It then finishes that target, launches the next screen, posts an event, requests a
 * permission, shows a dialog or drives audio playback. Several onboarding kinds save progress
 * through App.saveOnBoardingProgress and log a CleverTap event before navigating, so later screens
 * read the state these branches write. Nothing is kept between clicks except the two constructor
 * values.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.bellezo.app.activities.shareeta.ShareEtaClickListener
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.buddies.ActBuddiesList
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.fullimage.ActFullImageView
import com.bellezo.app.activities.inbox.ActAppInbox
import com.bellezo.app.activities.location.maplocation.ActAddLabelLocationMap
import com.bellezo.app.activities.membership.ActCancelAceableSubscription
import com.bellezo.app.activities.membership.ActCancelWebSubscription
import com.bellezo.app.activities.onboarding.ActAlreadyPersonaForUser
import com.bellezo.app.activities.onboarding.ActFeatureExplanation
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.activities.onboarding.ActOnBoardingResume
import com.bellezo.app.activities.onboarding.ActOnBoardingSetupDone
import com.bellezo.app.activities.onboarding.ActReferralDiscount
import com.bellezo.app.activities.onboarding.ActRoleAndFamilySetupCompleted
import com.bellezo.app.activities.onboarding.ActSendSMSCustomUser
import com.bellezo.app.activities.onboarding.buddyflow.ActRequestSubscriptionSharing
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow
import com.bellezo.app.activities.onboarding.paymentflow.ActPaymentFeatureSetupOnboarding
import com.bellezo.app.activities.onboarding.paymentflow.ActShareMemberScreen
import com.bellezo.app.activities.onboarding.permission.ActAlwaysPermissionScreen
import com.bellezo.app.activities.onboarding.permission.ActOnboardingPermissionIntro
import com.bellezo.app.activities.phonenumber.ActPhoneNumber
import com.bellezo.app.activities.sos.ActSosAlarmConnected
import com.bellezo.app.activities.welcome.ActWelComeScreen
import com.bellezo.app.adapters.AdapterOtoTellAudio
import com.bellezo.app.eventbus.messages.CancelSubscriptionsEvent
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.fragments.notification.ActOtherNotificationList
import com.bellezo.app.framework.carouselData.CarouselData
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.framework.permissionstatus.PermissionStatusClass
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * The target's real type is checked only when a click arrives: pairing a kind with a target of
 * another type compiles, but throws ClassCastException at the cast inside onClick.
 */
class ScreenClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    // The position argument is accepted for adapter callers but not used.
    constructor(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>, position: Int, kind: Int) : this(adapter, kind)

    /**
     * The view may be null, but kind 20 dereferences it with !!, so it must get the
     * clicked view.
     */
    override fun onClick(view: View?) {
        // Kinds 23 to 26 have no branch of their own and, like any other unlisted value, fall
        // through to the carousel branch at the end.
        when (kind) {
            0 -> (target as ActAddLabelLocationMap).finish()
            1 -> {
                val actAlreadyPersonaForUser = target as ActAlreadyPersonaForUser
                // Progress is saved before navigating, so the permission step is stored even if
                // the new screen fails to start.
                App.saveOnBoardingProgress(Constant.OnBoardingProgress.PERMISSION)
                CleverTapTracker.getInstance().trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, HashMap(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.ALREADY_PERSONA_FOR_USER_BUTTON_TAPPED)
                val intent = Intent(actAlreadyPersonaForUser, ActOnboardingPermissionIntro::class.java)
                // NEW_TASK with CLEAR_TASK empties the current task, so the permission intro
                // becomes the only activity and back does not return to onboarding.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                actAlreadyPersonaForUser.startActivity(intent)
                actAlreadyPersonaForUser.finish()
            }
            2 -> {
                val actAlwaysPermissionScreen = target as ActAlwaysPermissionScreen
                CleverTapTracker.getInstance().trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, HashMap(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.ALWAYS_LOCATION_PERMISSION_SCREEN_BUTTON_TAPPED)
                val remainingPendingPermissionList = App.getPendingLocationPermissions()
                // The runtime request runs only on Android 10 or above with at least one pending
                // location permission; otherwise the screen saves the permission state and
                // finishes.
                if (AppUtils.isAndroid10OrAbove() && !remainingPendingPermissionList.isEmpty()) {
                    // Only the first pending entry is requested per click; the callback gets the
                    // screen, that entry and index 0.
                    val currentPermission = remainingPendingPermissionList[0] as Constant.PermissionEnum
                    val permissionRequest = PermissionRequest(1)
                    permissionRequest.activity = actAlwaysPermissionScreen
                    permissionRequest.permissions = currentPermission.permissionList
                    permissionRequest.useSettings = true
                    permissionRequest.isRequired = true
                    permissionRequest.callback = PermissionCallback(actAlwaysPermissionScreen, currentPermission, 0)
                    permissionRequest.request()
                } else {
                    actAlwaysPermissionScreen.finishWithPermissionSaved()
                }
            }
            3 -> (target as ActAppInbox).finish()
            4 -> {
                val actBuddiesList = target as ActBuddiesList
                val string = actBuddiesList.getString(R.string.share_app_resend_message)
                // The resend message resource is a format string whose placeholder receives the
                // install link; the referral source tag attributes the share to the buddy list.
                AppUtils.shareText(actBuddiesList, String.format(string, "https://app.sampleapp.example/install"), CleverTapConstant.ProfileModule.ReferFriendSourceEnum.TEMP_BUDDY_LIST)
            }
            5 -> {
                val actCancelAceableSubscription = target as ActCancelAceableSubscription
                // The browser tab opens before the event is posted and the screen finishes, so the
                // tab is launched from a still-live activity.
                AppUtils.openInChromeTab(actCancelAceableSubscription, "https://www.aceable.com/")
                // Posting only when a subscriber exists means no CancelSubscriptionsEvent is sent
                // if no screen is listening.
                if (EventBusHelper.hasSubscriberForEvent(CancelSubscriptionsEvent::class.java)) {
                    EventBusHelper.post(CancelSubscriptionsEvent())
                }
                actCancelAceableSubscription.finish()
            }
            6 -> {
                val actCancelWebSubscription = target as ActCancelWebSubscription
                if (EventBusHelper.hasSubscriberForEvent(CancelSubscriptionsEvent::class.java)) {
                    EventBusHelper.post(CancelSubscriptionsEvent())
                }
                actCancelWebSubscription.finish()
            }
            7 -> (target as ActFullImageView).finish()
            8 -> {
                val actOnBoardingResume = target as ActOnBoardingResume
                CleverTapTracker.getInstance()?.trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, HashMap(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.ONBOARDING_RESUME_BUTTON_TAPPED)
                val buddyList = actOnBoardingResume.buddyList
                var hasPurchaserBuddy = false
                // A purchaser buddy is a buddy whose membership type id equals the purchaser id
                // and who is not the signed-in user; the loop stops at the first match.
                if (!buddyList.isNullOrEmpty()) {
                    for (buddy in buddyList) {
                        val next = buddy as GetBuddyData
                        if (next.buddyMembershipType == Constant.MemberShipType.PURCHASER.id && next.userBuddyId != App.getUserId()) {
                            hasPurchaserBuddy = true
                            break
                        }
                    }
                }
                val progress = App.getOnBoardingProgress()
                // Positions come from the compiled enum switch map of the onboarding progress.
                val intent: Intent = when (if (progress == null) -1 else EnumSwitchMap.mapping[progress.ordinal]) {
                    // The screenName extra selects the add-profile mode of the persona screen,
                    // matching kind 12.
                    1 -> Intent(actOnBoardingResume, ActOnBoardingPersona::class.java).putExtra("screenName", "ADD_PROFILE")
                    2 -> Intent(actOnBoardingResume, ActShareBuddyFlow::class.java)
                    3 -> Intent(actOnBoardingResume, ActFeatureExplanation::class.java)
                    // For example, a FREE member with a purchaser buddy is sent to the
                    // subscription-sharing request. A FREE member without one, and any non-FREE
                    // member, goes to feature explanation.
                    4 -> if (App.getMembershipType() != Constant.MemberShipType.FREE) {
                        Intent(actOnBoardingResume, ActFeatureExplanation::class.java)
                    } else if (hasPurchaserBuddy) {
                        Intent(actOnBoardingResume, ActRequestSubscriptionSharing::class.java)
                    } else {
                        Intent(actOnBoardingResume, ActFeatureExplanation::class.java)
                    }
                    5 -> Intent(actOnBoardingResume, ActPaymentFeatureSetupOnboarding::class.java)
                    6 -> Intent(actOnBoardingResume, ActOnboardingPermissionIntro::class.java)
                    else -> Intent(actOnBoardingResume, ActDashboard::class.java)
                }
                // Progress is read again here rather than reused. The free-trial flag is set only
                // for a non-driver persona at the membership paywall step who has no purchaser
                // buddy.
                if (App.getOnBoardingProgress() == Constant.OnBoardingProgress.MEMBERSHIP_PAYWALL && !hasPurchaserBuddy && App.getPersonaId() == Constant.PersonaID.NON_DRIVER) {
                    PrefsHelper.putBoolean("IS_SHOW_FREE_TRIAL", true)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                actOnBoardingResume.startActivity(intent)
                actOnBoardingResume.finish()
                // This preference is written after finish() is called, so it is stored on every
                // resume click regardless of which screen was chosen.
                PrefsHelper.putString("AF_ONBOARDING_FINISHED", Constant.AfOnboardingFinishedType.BREAKS.name)
            }
            9 -> {
                val actOnBoardingSetupDone = target as ActOnBoardingSetupDone
                CleverTapTracker.getInstance()?.trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, HashMap(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.EXPLORE_OTOZEN_BUTTON_TAPPED)
                // finish() runs first; the SMS screen is launched afterwards from the same
                // activity, and only when App.hasOnBoardingBuddies() is true.
                actOnBoardingSetupDone.finish()
                if (App.hasOnBoardingBuddies()) {
                    actOnBoardingSetupDone.startActivity(Intent(actOnBoardingSetupDone, ActSendSMSCustomUser::class.java))
                }
            }
            10 -> {
                val actOnboardingPermissionIntro = target as ActOnboardingPermissionIntro
                CleverTapTracker.getInstance()?.trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, HashMap(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.PERMISSION_SETUP_SCREEN_BUTTON_TAPPED)
                // Progress moves to JOIN_ANOTHER_PLAN before either path below runs.
                App.saveOnBoardingProgress(Constant.OnBoardingProgress.JOIN_ANOTHER_PLAN)
                val permissionStatusClass = PermissionStatusClass()
                permissionStatusClass.isGranted = false
                // contains() compares with PermissionStatusClass equality, so this probe, with
                // isGranted false, finds an entry only as that class's equals allows. With no
                // match the flow moves past location; with a match the next permission is
                // requested.
                if (!actOnboardingPermissionIntro.permissionStatusList.contains(permissionStatusClass)) {
                    actOnboardingPermissionIntro.navigateAfterLocation()
                } else {
                    actOnboardingPermissionIntro.requestNextPermission()
                }
            }
            11 -> (target as ActOtherNotificationList).finish()
            12 -> {
                val actReferralDiscount = target as ActReferralDiscount
                val intent: Intent
                // An undefined persona marks the account as new and restarts at the add-persona
                // step. Any known persona skips to the permission step through the already-persona
                // screen.
                if (App.getPersonaId() == Constant.PersonaID.UNKNOWN_NOT_DEFINED) {
                    PrefsHelper.putBoolean("IS_NEW_ACCOUNT", true)
                    App.saveOnBoardingProgress(Constant.OnBoardingProgress.ADD_PERSONA)
                    intent = Intent(actReferralDiscount, ActOnBoardingPersona::class.java).putExtra("screenName", "ADD_PROFILE")
                } else {
                    App.saveOnBoardingProgress(Constant.OnBoardingProgress.PERMISSION)
                    intent = Intent(actReferralDiscount, ActAlreadyPersonaForUser::class.java)
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                actReferralDiscount.startActivity(intent)
                actReferralDiscount.finish()
            }
            13 -> {
                val actRoleAndFamilySetupCompleted = target as ActRoleAndFamilySetupCompleted
                CleverTapTracker.getInstance()?.trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, HashMap(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.ROLE_AND_FAMILY_SETUP_COMPLETED_BUTTON_TAPPED)
                actRoleAndFamilySetupCompleted.startActivity(Intent(actRoleAndFamilySetupCompleted, ActFeatureExplanation::class.java))
                actRoleAndFamilySetupCompleted.finish()
            }
            14 -> {
                val actShareMemberScreen = target as ActShareMemberScreen
                val selectedMembers = ArrayList<Any?>()
                // Only buddies with isSelected set are collected; every element of buddyList must
                // be a GetBuddyData or the cast throws.
                for (member in actShareMemberScreen.buddyList) {
                    if ((member as GetBuddyData).isSelected) {
                        selectedMembers.add(member)
                    }
                }
                var names = ""
                // Each name is trimmed and passed through AppUtils.toTitleCase, then joined with a
                // comma and space. For example, selections "ann " and "bob" yield the two
                // converted names joined as "X, Y", with no leading separator because the first
                // name is assigned directly.
                for (member in selectedMembers) {
                    val buddy = member as GetBuddyData
                    if (names.length == 0) {
                        names = AppUtils.toTitleCase(buddy.name.trim())
                        continue
                    }
                    val name = AppUtils.toTitleCase(buddy.name.trim())
                    names = names + ", " + name
                }
                // The subscription product id picks the plan label: premium or premium trial gives
                // the family-plus name, family or family trial gives the family name, and anything
                // else gives the duo name.
                val planName = if (AppUtils.isPremiumPlan(App.getSubscriptionProductId())) {
                    actShareMemberScreen.planNameFamilyPlus
                } else if (AppUtils.isPremiumTrialPlan(App.getSubscriptionProductId())) {
                    actShareMemberScreen.planNameFamilyPlus
                } else if (AppUtils.isFamilyPlan(App.getSubscriptionProductId())) {
                    actShareMemberScreen.planNameFamily
                } else if (AppUtils.isFamilyTrialPlan(App.getSubscriptionProductId())) {
                    actShareMemberScreen.planNameFamily
                } else {
                    actShareMemberScreen.planNameDuo
                }
                // With no member selected, names stays empty and no dialog appears, so the click
                // does nothing.
                if (names.length > 0) {
                    val confirmDialog = AlertDialogBuilder(actShareMemberScreen)
                    confirmDialog.title = "Ready to invite?"
                    confirmDialog.setMessage("An invite to join your " + planName + " paid plan will be sent to " + names + ".")
                    confirmDialog.positiveText = "Share"
                    confirmDialog.negativeText = "Not Now"
                    // The dialog callback is bound to the share screen with code 11, which selects
                    // the action taken on Share or Not Now.
                    confirmDialog.setListener(DialogCallback(actShareMemberScreen, 11))
                    confirmDialog.show()
                }
            }
            15 -> (target as ActSosAlarmConnected).finish()
            16 -> {
                val actWelComeScreen = target as ActWelComeScreen
                CleverTapTracker.getInstance()?.trackEvent(CleverTapConstant.CleverTapModule.REGISTRATION, HashMap(), CleverTapConstant.RegistrationModule.RegistrationEvents.GET_STARTED_BUTTON_TAPPED)
                val intent2 = Intent(actWelComeScreen, ActPhoneNumber::class.java)
                // Flags clear the whole task so the phone-number screen starts fresh, and the
                // welcome screen is also finished explicitly.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                actWelComeScreen.startActivity(intent2)
                actWelComeScreen.finish()
            }
            17 -> target as BuddyAdapter
            18 -> {
                val multiTypeAdapter = target as MultiTypeAdapter
                // The listener is only type-checked; the click has no further effect.
                multiTypeAdapter.listener as SubscriptionClickListener?
            }
            19 -> (target as BuddyViewHolder).adapter
            20 -> {
                val adapterOtoTellAudioViewHolder = target as AdapterOtoTellAudio
                // The view must be non-null here and its tag, when set, must be an Int row
                // position; a non-Int tag throws ClassCastException, and a null tag makes the
                // click do nothing.
                if (view!!.tag != null) {
                    val intValue = view.tag as Int
                    // The order matters: the current playback is stopped, the other messages are
                    // paused by position and the list redraws before the chosen message starts.
                    // The adapter is also passed to startPlayback.
                    Analytics.instance.stop()
                    AudioFocusManager.pauseOthers(intValue, adapterOtoTellAudioViewHolder.messages)
                    adapterOtoTellAudioViewHolder.notifyDataSetChanged()
                    // The position indexes messages directly, so a tag outside the list's range
                    // throws.
                    AudioFocusManager.getInstance().startPlayback(adapterOtoTellAudioViewHolder.messages[intValue] as OtoMessageResponse, adapterOtoTellAudioViewHolder)
                }
            }
            21 -> (target as MultiTypeAdapter).listener
            22 -> {
                val multiTypeAdapter3 = target as MultiTypeAdapter
                // The listener is only type-checked; the click has no further effect.
                multiTypeAdapter3.listener as ShareEtaClickListener?
            }
            // Delegates the click entirely to the dialog's own handler.
            27 -> (target as PhotoPreviewDialog).handleClick()
            else -> {
                val fragCarouselBottom = target as FragCarouselBottom
                val carouselItems = fragCarouselBottom.carouselItems
                // If currentIndex is within the list, that item is opened. For example, with 3
                // items an index of 3 fails the check, and StringUtils2.elementFromEnd(1,
                // carouselItems) supplies the item instead. The false argument is passed in both
                // cases.
                if (fragCarouselBottom.currentIndex < carouselItems.size) {
                    fragCarouselBottom.onCarouselClick(carouselItems[fragCarouselBottom.currentIndex] as CarouselData, false)
                } else {
                    fragCarouselBottom.onCarouselClick(StringUtils2.elementFromEnd(1, carouselItems) as CarouselData, false)
                }
            }
        }
    }
}
