/*
 * Handles the result that comes back to the location reminder list screen. If the result is OK and
 * carries the setup flag, it shows a setup wizard dialog with the success flag and any returned
 * reminder. On any OK result it then starts a new reminder fetch that reports to the fragment. The
 * class also acts as the wizard's listener and passes the wizard's end to the fragment.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.bellezo.app.fragments.beforetrip.locationreminder.FragLocationReminderList
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.getLocationReminder.GetOtoReminderData

class LocationReminderResultHandler(
    private val fragment: FragLocationReminderList
) : ActivityResultConsumer, SetupWizardListener {

    override fun accept2(activityResult: Any) {
        // Cast the incoming result
        val result = activityResult as ActivityResult

        val data: Intent? = result.data

        // Check the result code, the intent and the setup flag
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val setupFlagKey = IntentExtras2.EXTRA_SETUP_FLAG

            // The extra must be present and true; if it is missing or false, no wizard is shown.
            if (data.hasExtra(setupFlagKey) && data.getBooleanExtra(setupFlagKey, false)) {
                val isSuccess = data.getBooleanExtra("isSuccess", false)

                val reminder: LocationReminderClass? =
                    if (data.hasExtra("reminder")) {
                        // The reminder extra is optional; without it the wizard receives a null
                        // reminder.
                        data.getSerializableExtra("reminder") as LocationReminderClass?
                    } else {
                        null
                    }

                val dialog = SetupWizardFragment().apply {
                    setWizardData(
                        isSuccess,
                        Constant.SetupWizardType.LOCATION_REMINDER,
                        LocationReminderResultHandler(fragment)
                    )
                    this.locationReminder = reminder
                }

                dialog.show(
                    fragment.requireActivity().supportFragmentManager,
                    SetupWizardFragment::class.java.name
                )
            }
        }

        // Handle OTO reminder data refresh
        if (result.resultCode == Activity.RESULT_OK) {
            // This also runs when no wizard was shown, for example RESULT_OK with no data.
            // Assigning the field replaces any fetcher the fragment already held.
            fragment.reminderFetcher = GetOtoReminderData(FragLocationReminderList.GetReminderListener(fragment))
        }
    }

    override fun onFinished() {
        // The end of the setup wizard is passed on to the fragment to handle.
        fragment.onSetupFailed()
    }
}
