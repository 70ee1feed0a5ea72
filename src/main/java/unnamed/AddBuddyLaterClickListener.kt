/*
 * Handles taps on the add-buddy-later screen, with the branch chosen by kind. Kind 0 records an
 * onboarding tap event, saves permission as the onboarding progress, opens the permission intro in
 * a new task and closes this screen; every other kind only closes the screen.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.onboarding.buddyflow.ActAddBuddyLater
import com.bellezo.app.activities.onboarding.permission.ActOnboardingPermissionIntro
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant

class AddBuddyLaterClickListener(
    private val activity: ActAddBuddyLater,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val MainActClickActionButton = activity
                val q = ActAddBuddyLater.DEFAULT_INDEX

        // If the tracker instance is null, no event is sent, but progress is still saved and
        // navigation still happens.
        CleverTapTracker.getInstance()?.trackEvent(
            CleverTapConstant.CleverTapModule.ONBOARDING,
            HashMap(),
            CleverTapConstant.OnBoardingModule.OnBoardingEvents.ADD_BUDDY_LATER_COMPLETED_BUTTON_TAPPED
        )


        App.saveOnBoardingProgress(Constant.OnBoardingProgress.PERMISSION)

                val intent = Intent(MainActClickActionButton, ActOnboardingPermissionIntro::class.java)
                // Clearing the task removes the earlier onboarding screens, so pressing back from
                // the permission intro does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                MainActClickActionButton.startActivity(intent)
                MainActClickActionButton.finish()
            }
            else -> {
                val MainActClickActionButton = activity
                val q = ActAddBuddyLater.DEFAULT_INDEX

                MainActClickActionButton.finish()
            }
        }
    }
}
