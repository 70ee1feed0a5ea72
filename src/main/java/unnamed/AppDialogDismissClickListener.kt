/*
 * Turns a view click into closing a dialog: the object given as target is treated as a
 * DialogInterface and dismissed. Whatever view is clicked, and however often, the same target is
 * dismissed each time. The kind passed in is only stored on the object. The caller must pass a
 * DialogInterface, since the type is not checked until the first click.
 */
package unnamed

import android.content.DialogInterface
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
 * Dismisses a dialog. Nothing in the app constructs this kind. Moved out of ScreenClickListener
 * kind 24.
 */
class AppDialogDismissClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * The clicked view may be null and is not read. A target of another type fails the cast and
     * throws before anything is dismissed, and a null target throws the same way.
     */
    override fun onClick(view: View?) {
        (target as DialogInterface).dismiss()
    }
}
