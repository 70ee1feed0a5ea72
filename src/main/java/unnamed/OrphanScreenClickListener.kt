/*
 * Routes a click to one action on the object held in target, chosen by the kind fixed at
 * construction. Each branch casts target to the type that kind expects, so a mismatched pair fails
 * with a ClassCastException when the view is clicked, not when the listener is built. Kind 5
 * copies login state into the phone number fragment and asks for a new code. Kind 7 may start a
 * location permission request and always logs an onboarding event. The other kinds each call a
 * single method on a fragment or dialog.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.onboarding.paymentflow.ActPaymentFeatureSetupOnboarding
import com.bellezo.app.fragments.beforetrip.locationreminder.FragLocationReminderList
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragSetNearByNotificationAlertDialog
import com.bellezo.app.fragments.loginphoneverification.FragLoginPhoneNumber
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment
import com.bellezo.app.fragments.mytrip.drive.mydrive.report.FragExportMyTrips
import com.bellezo.app.helper.Constant
import io.fenteno.views.subscriptions.PLYSubscriptionDetailFragment
import io.fenteno.views.subscriptions.PLYSubscriptionsFragment
import io.fenteno.views.subscriptions.tv.PLYSubscriptionCancellationTvFragment
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * Kinds 5, 7, 8, 15 and 27 and the fallback of CheerClickListener, moved out: nothing in this build
 * constructs them.
 */
class OrphanScreenClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is not read; what happens depends only on target and kind.
     */
    override fun onClick(view: View) {
        when (kind) {
            5 -> {
                val frag = target as LoginPhoneVerificationFragment
                // The fragment is found by its class name used as a tag. The nullable cast gives
                // null when no fragment has that tag, but it still throws if a fragment of another
                // type holds it.
                val parentFragment = frag.requireActivity().supportFragmentManager.findFragmentByTag(FragLoginPhoneNumber::class.java.getName()) as FragLoginPhoneNumber?
                if (parentFragment != null) {
                    parentFragment.phoneNumberActivity = frag.phoneNumberActivity
                    parentFragment.loginType = 1
                }
                // resendOtp runs whether or not the phone number fragment was found.
                frag.resendOtp()
            }
            7 -> {
                val frag = target as PermissionOnboardingFragment
                val permEnum = frag.item.permissionEnum
                var source = CleverTapConstant.OnBoardingModule.PermissionName.NOTHING
                // Only the location permissions start a request. The button tap is tracked for
                // every permission, with source NOTHING when no request was made.
                if (permEnum == Constant.PermissionEnum.LOCATION || permEnum == Constant.PermissionEnum.LOCATION_OS_10 || permEnum == Constant.PermissionEnum.LOCATION_BACKGROUND) {
                    val request = PermissionRequest(1)
                    request.activity = frag.activity
                    request.permissions = permEnum.permissionList
                    request.showRationale = true
                    request.isRequired = true
                    request.useSettings = true
                    request.callback = PermissionCallback(frag, permEnum, 3)
                    // request() comes after every field is set, so the request sees the activity,
                    // the permission list, the options and the callback.
                    request.request()
                    // Source becomes LOCATION as soon as the request starts, before its result is
                    // known, so the event records the tap and not a grant.
                    source = CleverTapConstant.OnBoardingModule.PermissionName.LOCATION
                }
                val eventProperties = HashMap<String?, String?>()
                eventProperties.put("source", source.message)
                CleverTapTracker.getInstance().trackEvent(
                    CleverTapConstant.CleverTapModule.ONBOARDING,
                    eventProperties,
                    CleverTapConstant.OnBoardingModule.OnBoardingEvents.PERMISSION_BUTTON_TAPPED,
                )
            }
            8 -> {
                val frag = target as ReportIssueIntroFragment
                frag.refresh()
            }
            15 -> {
                val dialog = target as FragSetNearByNotificationAlertDialog
                dialog.submit()
            }
            27 -> {
                val dialog = target as BottomInfoSheet
                dialog.dismiss()
            }
            else -> {
                // Every kind not listed above lands here, so an unknown kind is treated as the map
                // type dialog.
                val dialog = target as MapTypeSelectionDialog
                dialog.submit()
            }
        }
    }
}
