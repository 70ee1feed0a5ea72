/*
 * Routes a click from any of many screens to one action chosen by kind, casting target to the
 * screen, dialog, view or binding that action needs. Most branches close or pop a screen, or call
 * one method on the target. A few do more: they build a confirmation dialog whose buttons are
 * further callback objects with their own kind numbers, flip and store a preference, or restart
 * navigation into the dashboard or payment onboarding. Several branches read and write shared
 * state through App.instance and PrefsHelper, so their effect depends on the plan, persona and
 * driving mode saved there.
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
 * One listener class serves many screens: kind selects the branch and target must be the type that
 * branch casts to, or onClick throws ClassCastException. A kind not listed does nothing; the callers
 * build only listed kinds.
 */
class CheerClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Runs as a View.OnClickListener; the clicked view is read only by the reminder branch and is
     * passed on by the subscription branches.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as CheerMessageSheet
                // The callback is told that no message was chosen, by passing null, before the
                // sheet closes; if no callback is set, the sheet still closes.
                dialog.callback?.onMessageSelected(null)
                dialog.dismiss()
            }
            1 -> {
                val frag = target as FragExportMyTrips
                frag.dismiss()
            }
            2 -> {
                val input = target as EditText
                // Clears the field's text in place; the target here is the EditText itself, not a
                // screen.
                input.setText("")
            }
            3 -> {
                val holder = target as RemindersMapFragment
                holder.onDeleteClicked()
            }
            4 -> {
                val frag = target as FragLocationReminderList
                // Only a view that carries a tag opens the confirmation, and a tag-less click does
                // nothing. The clicked view goes to the positive callback, so the tag is still
                // reachable when Delete is pressed.
                if (view.tag != null) {
                    val dialog = AlertDialogBuilder(frag.requireActivity())
                    dialog.title = frag.getString(R.string.delete_reminder)
                    dialog.message(frag.getString(R.string.delete_reminder_message))
                    dialog.positiveText = frag.getString(R.string.delete)
                    dialog.negativeText = frag.getString(R.string.cancel)
                    // LocationSelectedCallback kind 24 receives both the view and the fragment;
                    // Cancel has no listener set, so it only closes the dialog.
                    dialog.positiveListener = LocationSelectedCallback(24, view, frag)
                    dialog.show()
                }
            }
            6 -> {
                val frag = target as TripListFragment
                // Picks the help video that matches the stored driving mode: NONE, SD and SR each
                // map to their own video and analytics source, and any other mode id shows
                // nothing.
                if (App.instance.drivingMode == Constant.DrivingModeType.NONE.id) {
                    AppUtils.showWistiaVideoDialog(Constant.WistiaVideos.MY_DRIVES.videoLink, frag.activity, CleverTapConstant.UserModule.WatchVideoSourceEnum.MY_DRIVES_SCREEN)
                } else if (App.instance.drivingMode == Constant.DrivingModeType.SD.id) {
                    AppUtils.showWistiaVideoDialog(Constant.WistiaVideos.STUDENT_DRIVER.videoLink, frag.activity, CleverTapConstant.UserModule.WatchVideoSourceEnum.LICENSING_LOG_FEATURE)
                } else if (App.instance.drivingMode == Constant.DrivingModeType.SR.id) {
                    AppUtils.showWistiaVideoDialog(Constant.WistiaVideos.SUPERVISING_RIDER.videoLink, frag.activity, CleverTapConstant.UserModule.WatchVideoSourceEnum.SUPERVISING_RIDER)
                }
            }
            9 -> {
                val frag = target as PermissionStatusFragment
                frag.refresh()
            }
            10 -> {
                val frag = target as HideLocationFragment
                val binding = frag.binding
                // The binding is null once the fragment's view is gone, and the activity is null
                // once the fragment is detached; either case skips the dialog.
                if (binding != null) {
                    // The text depends on the icon's current selected state: when it is selected,
                    // the message says family can view drives and location, and otherwise that
                    // they cannot.
                    val message =
                        if (binding.imgHideMyLocation.isSelected) "Your family members can now view your drives and location. Activate or deactivate this mode as needed for privacy control." else "Your family members will not be able to view your drives and location. You can deactivate this mode at any time."
                    val activity = frag.activity
                    if (activity != null) {
                        val dialog = AlertDialogBuilder(activity)
                        dialog.message(message)
                        dialog.positiveText = frag.getString(R.string.ok)
                        // Nothing changes on this click itself; the change runs in
                        // CallbackDispatcher kind 4 when OK is pressed, while Cancel goes to
                        // DismissCallback kind 19.
                        dialog.positiveListener = CallbackDispatcher(frag, 4)
                        dialog.negativeText = frag.getString(R.string.cancel)
                        dialog.negativeListener = DismissCallback(19)
                        dialog.show()
                    }
                }
            }
            11 -> {
                val frag = target as ReportIssueOptionsFragment
                frag.navigateBack()
            }
            12 -> {
                val frag = target as ReportIssueSubFragment
                frag.popBackStack()
            }
            13 -> {
                val frag = target as ReportIssueSubFragment
                frag.popBackStack()
            }
            14 -> {
                val binding = target as LayoutBindingUnion
                (binding.caption1 as ImageView).setSelected(!(binding.caption1 as ImageView).isSelected())
                PrefsHelper.saveBoolean("LOW_BATTERY_ALERT", (binding.caption1 as ImageView).isSelected())
                val appEventHelper = AppEventHelper.getInstance()
                // The sync job is posted only when AppEventHelper has an instance, and the value
                // it carries is read back from the preference that was just saved.
                if (appEventHelper != null) {
                    val isEnabled = PrefsHelper.getBoolean("LOW_BATTERY_ALERT", false)
                    StreakTripViewHolder.getInstance().postToWorker(AlertSettingsSync(1, isEnabled))
                }
            }
            16 -> {
                val defaultIndex = TestDebugFragment.DEFAULT_INDEX
                val type = Constant.PlanType.FREE
                // Resets the stored plan to FREE, passing its name as both arguments, and then
                // shows App's current plan name on the button.
                App.instance.saveCurrentPlan(type.name, type.name)
                val updatedText = App.instance.currentPlan.name
                val button = target as MaterialButton
                button.setText(updatedText)
                // The button stays enabled only while App's current plan still differs from FREE
                // after the save.
                button.setEnabled(App.instance.currentPlan != type)
                AppUtils.resetFeatureFlags()
            }
            17 -> {
                val frag = target as CarouselSlideFragment
                // Clears the saved feature-explore choice before the carousel is left.
                PrefsHelper.remove("FEATURE_EXPLORE_ENUM")
                val onBoardingEvents = HashMap<String?, String?>()
                val tracker_instance = CleverTapTracker.getInstance()
                if (tracker_instance != null) {
                    // The event is sent with an empty property map and is skipped when no tracker
                    // instance exists.
                    tracker_instance.trackEvent(
                        CleverTapConstant.CleverTapModule.ONBOARDING,
                        onBoardingEvents,
                        CleverTapConstant.OnBoardingModule.OnBoardingEvents.FEATURE_EXPLORER_VISITED,
                    )
                }
                val gson = App.gson
                // Existing accounts whose persona is not ADULT_DRIVER go to the dashboard, and new
                // accounts or adult drivers go to payment onboarding. For example, IS_NEW_ACCOUNT
                // false with persona NON_DRIVER takes the dashboard path.
                if (!PrefsHelper.getBoolean("IS_NEW_ACCOUNT", false) && App.instance.personaId != Constant.PersonaID.ADULT_DRIVER) {
                    PrefsHelper.saveBoolean("CLEAR_ON_BOARDING_INTENT", true)
                    val i = Intent(frag.activity, ActDashboard::class.java)
                    // These flags clear the current task, so the dashboard starts as the only
                    // activity in it.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    i.putExtra(IntentExtras2.FLAG_KEY, false)
                    i.putExtra(IntentExtras2.MARKER_KEY, IntentExtras2.MARKER_KEY)
                    i.putExtra("isNeedToAddLocation", true)
                    frag.startActivity(i)
                } else {
                    // On this path a NON_DRIVER persona can only be a new account, and it alone
                    // gets the free-trial flag before onboarding starts.
                    if (App.instance.personaId == Constant.PersonaID.NON_DRIVER) {
                        PrefsHelper.saveBoolean("IS_SHOW_FREE_TRIAL", true)
                    }
                    val intentq = Intent(frag.activity, ActPaymentFeatureSetupOnboarding::class.java)
                    intentq.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    frag.startActivity(intentq)
                }
                // requireActivity throws if the fragment is detached; finishing comes after the
                // start call, so the next screen is already requested.
                val activity: Activity? = frag.requireActivity()
                activity?.finish()
            }
            18 -> {
                val presenter = target as ChangeNumberFragment
                presenter.present()
            }
            19 -> {
                val dialog = target as SetupWizardFragment
                // The listener is notified before the wizard closes; with no listener set, the
                // wizard is still dismissed.
                dialog.listener?.onFinished()
                dialog.dismiss()
            }
            20 -> {
                val frag = target as ReportIssueNoCrashFragment
                frag.popBackStack()
            }
            21 -> {
                val defaultSound = NotificationSoundHelper.DEFAULT_SOUND_OPTION
                val sheet = target as NotificationSoundHelper
                sheet.openMembershipScreen()
            }
            22 -> {
                // Each of the three subscription branches hands the fragment and the clicked view
                // to that fragment type's own static handler.
                PLYSubscriptionCancellationTvFragment.t(target as PLYSubscriptionCancellationTvFragment, view)
            }
            23 -> {
                PLYSubscriptionDetailFragment.B(target as PLYSubscriptionDetailFragment, view)
            }
            24 -> {
                PLYSubscriptionsFragment.A(target as PLYSubscriptionsFragment, view)
            }
            26 -> {
                val frag = target as ReferralQrFragment
                val app = App.instance
                val activity = frag.activity
                try {
                    // Any earlier referral dialog is dismissed first, so App keeps at most one
                    // built referral dialog at a time.
                    app.dismissReferralDialog()
                    val dialogView = LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_referral_conditions, null, false)
                    val dialog = AlertDialogBuilder(activity)
                    dialog.customView(dialogView)
                    // The dialog is stored on App rather than locally, so that
                    // AppDialogClickListener kind 0 on the Got it text can reach it through app.
                    app.referralDialog = dialog.build()
                    (dialogView.findViewById<View>(R.id.txtGotIt) as TextView).setOnClickListener(AppDialogClickListener(app, 0))
                    app.referralDialog!!.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            28 -> {
                val dialog = target as SosButtonInfoSheet
                dialog.dismiss()
            }
        }
    }
}
