/*
 * Routes taps on the drive-mode screen to actions on the owning fragment, choosing the action from
 * the integer fixed at construction. Codes 0 to 4 map straight to calls on the owner, code 5
 * confirms the role picked in the owner's binding, and any other code opens an explanatory dialog.
 * The confirm path compares the picked role with the owner's currentMode and
 * App.isDrivingModeActive, and may show a yes/no dialog before a mode is saved.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.DialogMemberShipClass
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.InfoIconSource

/**
 * One instance serves one view. The same listener type is reused for every control by giving each
 * one a different actionType.
 */
class ClickRouter(val owner: DriveModeFragment,
                  val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Codes 1 to 4 pass mode strings shifted down by one, so code 3 highlights mode "2".
        when (actionType) {
            0 -> owner.popBackStack()
            1 -> owner.highlightMode("0")
            2 -> owner.highlightMode("1")
            3 -> owner.highlightMode("2")
            4 -> owner.highlightMode("3")
            5 -> {
                // A null binding leaves all three checks false, so pending becomes "0" and the
                // owner's currentMode alone decides the outcome.
                val b = owner.binding
                // Selected role: "2" supervising rider, "1" driver, "3" student driver, "0" otherwise
                val pending = when {
                    // The checks run in this order, so if more than one image is selected, the
                    // supervising rider wins over driver, and driver wins over student driver.
                    b != null && b.imgSR.isSelected -> "2"
                    b != null && b.imgRider.isSelected -> "1"
                    b != null && b.imgSD.isSelected -> "3"
                    else -> "0"
                }
                // Pending is always one of the four strings handled below, so every path ends in a
                // dialog, a save, or nothing.
                when (pending) {
                    "0", "1" -> {
                        // Any currentMode other than "0", "1" or "2" leads to the dialog instead
                        // of a direct save. For example, currentMode "3" with pending "1" shows
                        // the deactivate prompt.
                        if (owner.currentMode != "0" && owner.currentMode != "1" && owner.currentMode != "2") {
                            AlertDialogBuilder(owner.requireActivity())
                                .setTitle("Deactivate Licensing Logs?")
                                .setMessage("Have you met state licensing requirements and no longer need to log trips?")
                                .setPositiveButton("Yes", DialogClickListener(owner, 7))
                                .setNegativeButton("No", DialogClickListener(owner, 8))
                                .show()
                        } else {
                            // The save only happens here without a prompt. On the dialog path, the
                            // save is left to DialogClickListener.
                            owner.saveDrivingMode()
                        }
                        return
                    }
                    "2" -> {
                        // The activation prompt appears only when currentMode is "0" or "1" and
                        // driving mode is inactive. Otherwise the role confirmation follows
                        // directly.
                        if (owner.currentMode == "0" || owner.currentMode == "1") {
                            if (!App.isDrivingModeActive) {
                                AlertDialogBuilder(owner.requireActivity())
                                    .setTitle("Activate Licensing Logs?")
                                    .setMessage("Track and log driving hours for licensing requirements. Disable after use.")
                                    .setPositiveButton("Yes", DialogClickListener(owner, 9))
                                    .setNegativeButton("No", DialogClickListener(owner, 0))
                                    .show()
                                return
                            }
                        }
                        // Each dialog passes its own pair of codes to DialogClickListener, so the
                        // listener can tell this confirmation (1 or 2) apart from the activation
                        // prompt (9 or 0).
                        AlertDialogBuilder(owner.requireActivity())
                            .setTitle("Confirm Supervising Rider Role?")
                            .setPositiveButton("Yes", DialogClickListener(owner, 1))
                            .setNegativeButton("No", DialogClickListener(owner, 2))
                            .show()
                        return
                    }
                    "3" -> {
                        // This mirrors the supervising rider branch, but uses codes 3 and 4 for
                        // the activation prompt and 5 and 6 for the confirmation.
                        if (owner.currentMode == "0" || owner.currentMode == "1") {
                            if (!App.isDrivingModeActive) {
                                AlertDialogBuilder(owner.requireActivity())
                                    .setTitle("Activate Licensing Logs?")
                                    .setMessage("Track and log driving hours for licensing requirements. Disable after use.")
                                    .setPositiveButton("Yes", DialogClickListener(owner, 3))
                                    .setNegativeButton("No", DialogClickListener(owner, 4))
                                    .show()
                                return
                            }
                        }
                        AlertDialogBuilder(owner.requireActivity())
                            .setTitle("Confirm Student Driver Role?")
                            .setPositiveButton("Yes", DialogClickListener(owner, 5))
                            .setNegativeButton("No", DialogClickListener(owner, 6))
                            .show()
                        return
                    }
                }
            }
            else -> {
                // The tap is tracked before the dialog is built, so it is counted even if the
                // dialog fails to show.
                AppUtils.trackInfoIconTapped(InfoIconSource.DRIVE_MODE_SELECTION_SCREEN)
                val dialog = DialogMemberShipClass()
                dialog.title = "Understanding Drive Modes"
                // Only the US text mentions crash detection and response. The other text leaves it
                // out.
                dialog.description = if (App.isUsCountry) {
                    "Choose how you would want to have the app function for the current trip and next " +
                            "trips until you change this mode. All modes have location sharing, trip " +
                            "notifications, crash detection and response. Additionally, you have the " +
                            "flexibility to edit your trips post-completion to accurately reflect drive " +
                            "scores and logs, especially if the mode wasn’t set prior to starting the trip."
                } else {
                    "Choose how you want the app to function for the current and future trips until you " +
                            "change the mode. All modes include location sharing, trip notifications, and " +
                            "the ability to edit your trips post-completion to accurately reflect drive " +
                            "scores and logs, especially if the mode wasn’t set before starting the trip."
                }
                dialog.btnTitle = "Got it!"
                // The owner's activity is passed as it stands. This does not use requireActivity
                // like the branches above.
                App.getInstance().showMembershipDialog(owner.activity, dialog)
                return
            }
        }
    }
}
