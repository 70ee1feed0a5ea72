/*
 * Handles taps on the subscription-sharing screen, with mode choosing the action. Mode 0 shows a
 * dialog saying account setup must be finished first and logs an ask-to-join event. Any other mode
 * logs an explore-plan event with is_from_onboarding set, opens ActFeatureExplanation in a cleared
 * new task and finishes the current activity.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.onboarding.ActFeatureExplanation
import com.bellezo.app.activities.onboarding.buddyflow.ActRequestSubscriptionSharing
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant

class SharingClickListener(
    val activity: ActRequestSubscriptionSharing,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                AlertDialogBuilder(activity).apply {
                    title = "Finish account setup first"
                    message("Your account needs to be fully set up before you can ask friends and family to share a plan.")
                    positiveButtonText = "Got it!"
                    positiveButtonListener = DialogCallback(activity, 10)
                    // The dialog can only be closed through its button, so the DialogCallback
                    // handler always runs.
                    cancelable = false
                    canceledOnTouchOutside = false
                    show()
                }
                // The safe call skips the event whenever getInstance returns null.
                CleverTapTracker.getInstance()?.trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, HashMap<String, Any>(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.ASK_TO_JOIN_TAPPED)
            }
            else -> {
                // Explore plan tapped: open the feature explanation screen
                val properties = HashMap<String, Any>()
                properties["is_from_onboarding"] = true
                CleverTapTracker.getInstance()?.trackEvent(
                    CleverTapConstant.CleverTapModule.ONBOARDING,
                    properties,
                    CleverTapConstant.OnBoardingModule.OnBoardingEvents.EXPLORE_PLAN_TAPPED
                )

                val i = Intent(activity, ActFeatureExplanation::class.java)
                // Only non-driver personas have IS_SHOW_FREE_TRIAL stored as true before the
                // explanation screen starts; for other personas the stored value is left
                // unchanged.
                if (App.getPersonaId() == Constant.PersonaID.NON_DRIVER) {
                    PrefsHelper.putBoolean("IS_SHOW_FREE_TRIAL", true)
                }
                // CLEAR_TASK combined with NEW_TASK leaves the explanation screen as the only
                // activity in its task, so Back does not return to this screen.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(i)
                activity.finish()
            }
        }
    }
}
