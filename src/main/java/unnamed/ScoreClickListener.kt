/*
 * Click handler whose kind, fixed at construction, picks one action on the buddy drive score
 * screen. The three notice kinds fill a DialogMemberShipClass and hand it to
 * App.instance.showPassengerModeDialog. The report kind launches through the activity's
 * resultLauncher. The marker kinds post one of the activity's runnables on delayHandler.
 */
package unnamed

import android.content.Intent
import android.location.Location
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.fragments.reportissue.ActReportIssue
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.helper.Constant.TripViewStateEnum
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * The buddy drive score screen's tappable controls; kind picks the action: 0 map type sheet,
 * 1 back, 2 report issue, 3 to 5 the cellular, Wi-Fi and low battery notices, 6 directions,
 * 7 replay play/pause, 8 to 10 the top speed, speeding and phone use markers.
 */
class ScoreClickListener(val activity: ActBuddyDriveScore, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Passes a ScoreCallback of kind 0, whose onCameraIdle calls syncMapType.
            0 -> activity.showBottomSheet(activity, ScoreCallback(activity, 0))
            1 -> activity.dispatch()
            2 -> {
                val intent = Intent(activity, ActReportIssue::class.java)
                intent.putExtra("isFromBuddy", true)
                intent.putExtra("buddyName", activity.buddyName)
                intent.putExtra("buddyData", activity.buddyData)
                intent.putExtra("pastData", activity.pastTrip)
                // The intent is launched for a result rather than started, so the launcher's
                // callback receives the reported issue.
                activity.resultLauncher.launch(intent)
            }
            3 -> {
                val dmsc = DialogMemberShipClass()
                dmsc.title = "Cellular data was off during the trip"
                dmsc.description = "Please note that important features such as speeding alerts, accident detection and emergency response, and live location sharing with your family will not work without cellular data."
                dmsc.btnTitle = "Got it!"
                dmsc.image = R.drawable.ic_error_icon_72_72
                App.instance.showPassengerModeDialog(activity, dmsc)
            }
            4 -> {
                val dmsc = DialogMemberShipClass()
                dmsc.title = "Wi-Fi was off during the trip"
                dmsc.description = "Keeping Wi-Fi on greatly improves trip accuracy by ensuring timely trip notifications, accurate location information, and precise path tracking."
                dmsc.btnTitle = "Got it!"
                dmsc.image = R.drawable.ic_error_icon_72_72
                App.instance.showPassengerModeDialog(activity, dmsc)
            }
            5 -> {
                val dmsc = DialogMemberShipClass()
                dmsc.title = "Low Battery or Powered Off"
                dmsc.description = "The phone's power was extremely low, and it may have shut down before the trip ended. This could result in incomplete trip data."
                dmsc.btnTitle = "Got it!"
                dmsc.image = R.drawable.ic_error_icon_72_72
                App.instance.showPassengerModeDialog(activity, dmsc)
            }
            6 -> {
                // The direction icon carries the check-in location in its tag.
                val location = activity.directionImage!!.tag as Location? ?: return
                // getInstance must return non-null here, or the !! throws. If the tag is null, the
                // early return above ends the tap.
                NavigationLauncher.getInstance()!!.chooseNavigationApp(
                    activity, location, false, CleverTapConstant.TripModule.MapNavigationEnum.PAST_TRIPS
                )
            }
            // A selected play icon means the replay is running, so a tap pauses it.
            7 -> activity.setPlayPauseState(0, activity.playPauseImage!!.isSelected, false)
            else -> {
                // Under full restriction, the marker kinds open the membership dialog and the
                // camera does not move.
                if (activity.viewState == TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                    activity.showMembershipDialog()
                    return
                }
                // Any kind above 7 other than 8 and 9 falls to the phone use runnable. For
                // example, kind 10 picks phoneUsageRunnable.
                val runnable = when (kind) {
                    8 -> activity.topSpeedRunnable
                    9 -> activity.speedingRunnable
                    else -> activity.phoneUsageRunnable
                }
                // Passes true, the same value kind 7 passes while the replay is running, so the
                // replay is paused before the camera moves.
                activity.setPlayPauseState(0, true, false)
                // Repeated taps within 300 ms move the camera once.
                activity.delayHandler.removeCallbacks(runnable)
                activity.delayHandler.postDelayed(runnable, 300)
            }
        }
    }
}
