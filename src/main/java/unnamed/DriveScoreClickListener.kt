/*
 * Handles taps on the drive-score trip screen, choosing an action by the type number fixed when
 * the listener is built, so one class serves many views. Branches act on the passed-in
 * ActMyDriveScore: its trip response, handlers, focus tasks and selection lists. Some branches
 * only open dialogs or sheets. Others build a dialog and then wire further listeners
 * (DayNightClickListener, MultiActionClickListener, DialogDismissListener) into it, handing each
 * the built dialog. One branch starts a network fetch whose reply goes to MultiCallback. The
 * speeding and phone-usage branches check the plan and tripAsPaidUser before any map work.
 */
package unnamed

import android.content.Intent
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.fragments.reportissue.ActReportIssue
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.RoadTypeModel
import com.bellezo.app.framework.WeatherTypeModel
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * type selects the branch in onClick. Values 0 to 16 have their own actions, and any other value
 * falls to the else branch, which edits the location label with its first flag false.
 */
class DriveScoreClickListener(val activity: ActMyDriveScore,val type : Int)  : View.OnClickListener{
    override fun onClick(v: View?) {
        when(type){
            0-> {
                // A fully restricted trip view shows the membership prompt instead of focusing the
                // camera; any other state goes on to the spotlight and camera steps below.
                if (activity.tripViewState.equals(Constant.TripViewStateEnum.TRIP_FULL_RESTRICTION)) {
                    activity.showMembershipDialog()
                } else {

                    // For supervised trips the bottom sheet is collapsed before the spotlight and
                    // camera focus run.
                    if (activity.isSupervisedTrip()) {
                        BottomSheetBehavior.from(activity.bottomSheetLayout).state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    activity.setSpotlightPlaying(
                        0,
                        true,
                        false
                    )
                    // Removing any pending cameraFocusTask before posting keeps at most one queued
                    // from this path, so repeated taps within 300 ms restart the delay rather than
                    // stacking runs.
                    activity.mainHandler.removeCallbacks(activity.cameraFocusTask)
                    activity.mainHandler.postDelayed(activity.cameraFocusTask, 300)
                }
            }
            1 ->{
                // Example: a FREE plan with tripAsPaidUser 0 gets the membership dialog. A paid
                // plan with tripAsPaidUser 0 gets the unavailable-info alert. Any tripAsPaidUser
                // other than 0 reaches the marker focus, whatever the plan.
                if ((App.instance.currentPlan == Constant.PlanType.FREE && activity.tripResponse.tripAsPaidUser == 0)) {
                    activity.showMembershipDialog()
                } else if (activity.tripResponse.tripAsPaidUser == 0) {
                    val dialogBuilder = AlertDialogBuilder(activity)
                    dialogBuilder.message = "Speeding info from free period is unavailable"
                    dialogBuilder.positiveText = activity.getString(R.string.ok)
                    dialogBuilder.show()
                } else {

                    if (activity.isSupervisedTrip()) {
                        BottomSheetBehavior.from(activity.bottomSheetLayout).state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    activity.setSpotlightPlaying(
                        0,
                        true,
                        false
                    )
                    // Same remove-then-post step as branch 0, but on delayHandler with
                    // markerFocusTask.
                    activity.delayHandler.removeCallbacks(activity.markerFocusTask)
                    activity.delayHandler.postDelayed(activity.markerFocusTask, 300)
                }
            }
            2->{
                // Same plan gating as branch 1, ending in routeFocusTask on updateHandler.
                if ((App.instance.currentPlan == Constant.PlanType.FREE && activity.tripResponse.tripAsPaidUser == 0)) {
                    activity.showMembershipDialog()
                }else if(activity.tripResponse.tripAsPaidUser == 0){
                    val dialogBuilder = AlertDialogBuilder(activity)
                    dialogBuilder.message = "Phone usage info from free period is unavailable"
                    dialogBuilder.positiveText = activity.getString(R.string.ok)
                    dialogBuilder.show()
                }else {
                    if (activity.isSupervisedTrip()) {
                        BottomSheetBehavior.from(activity.bottomSheetLayout).state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    activity.setSpotlightPlaying(
                        0,
                        true,
                        false
                    )
                    activity.updateHandler.removeCallbacks(activity.routeFocusTask)
                    activity.updateHandler.postDelayed(activity.routeFocusTask, 300)
                }
            }
            3 ->{
                // Branch 3 and the else branch both call editLocationLabel; only the first flag
                // differs, true here and false there.
                activity.editLocationLabel(true, false)
            }
            4 ->{ activity.finish() }
            5 -> {
                // userType is compared as text. "2" plays the supervising-rider video, "3" plays
                // the student-driver one, and any other value, such as "1", does nothing.
                if (activity.tripResponse.userType.equals("2")) {
                    AppUtils.showWistiaVideoDialog(Constant.WistiaVideos.SUPERVISING_RIDER.videoLink, activity,
                        CleverTapConstant.UserModule.WatchVideoSourceEnum.SUPERVISING_RIDER)
                } else if (activity.tripResponse.userType.equals("3")) {
                    AppUtils.showWistiaVideoDialog(Constant.WistiaVideos.STUDENT_DRIVER.videoLink, activity,
                        CleverTapConstant.UserModule.WatchVideoSourceEnum.LICENSING_LOG_FEATURE)
                }
            }
            6 -> {
                val inflater = LayoutInflater.from(activity)
                // The dialog is built before the rows are wired, because each row listener is
                // handed the same dialog instance. Day gets 0, night gets 1, and the cancel row
                // goes to DialogDismissListener with type 2. cancelable and canceledOnTouchOutside
                // are both set to false.
                val view = inflater.inflate(R.layout.dialog_select_day_night_time, null, false)
                val dialogBuilder = AlertDialogBuilder(activity)
                dialogBuilder.setCustomView(view)
                dialogBuilder.cancelable = false
                dialogBuilder.canceledOnTouchOutside = false
                val dialog = dialogBuilder.build()

                view.findViewById<LinearLayout>(R.id.lnrDayTime)
                    .setOnClickListener(DayNightClickListener(activity, dialog, 0))

                view.findViewById<LinearLayout>(R.id.lnrNightTime)
                    .setOnClickListener(DayNightClickListener(activity, dialog, 1))

                view.findViewById<LinearLayout>(R.id.lnrCancel).setOnClickListener(
                    DialogDismissListener(dialog,
                    2)
                )
                dialog.show()
            }
            7 -> {
                // The drop-off point is the trip's end coordinates converted to Double. A Location
                // is filled from them and passed to the navigation-app chooser, tagged with the My
                // Trips source.
                val dropLatitude = activity.tripResponse.endlatitude.toDouble()
                val dropLongitude = activity.tripResponse.endlongitude.toDouble()
                val locationLatLng = LatLng(dropLatitude, dropLongitude)
                val location = Location("")
                location.latitude = locationLatLng.latitude
                location.longitude = locationLatLng.longitude
                NavigationLauncher.getInstance()!!.chooseNavigationApp(
                    activity,
                    location, false, CleverTapConstant.TripModule.MapNavigationEnum.MY_TRIPS
                )
            }
            8-> {
                val properties = HashMap<String, String?>()
                // The analytics event is sent before the report screen opens. The whole
                // tripResponse goes into the intent under "tripOtozen", and the result comes back
                // through the activity's activityResultLauncher.
                properties.put("source", CleverTapConstant.TripModule.ReportIssueTypeSource.TRIPS.message)
                CleverTapTracker.getInstance().trackEvent(
                    CleverTapConstant.CleverTapModule.TRIPS,
                    properties,
                    CleverTapConstant.TripModule.TripEvents.REPORT_TRIP_ISSUE_BUTTON_TAPPED
                )
                val intentReportIssue = Intent(activity, ActReportIssue::class.java)
                intentReportIssue.putExtra("tripOtozen", activity.tripResponse)
                activity.activityResultLauncher.launch(intentReportIssue)
            }
            9-> {
                // Branches 9, 10 and 11 differ only in title and description. All three show the
                // same error icon and "Got it!" button through showPassengerModeDialog.
                val dmsc = DialogMemberShipClass()
                dmsc.title="Wi-Fi was off during the trip"
                dmsc.description="Keeping Wi-Fi on greatly improves trip accuracy by ensuring timely trip notifications, accurate location information, and precise path tracking. It assists the GPS functionality and also helps conserve battery life. There's no need to connect to a Wi-Fi network, simply enable Wi-Fi."
                dmsc.btnTitle="Got it!"
                dmsc.image=R.drawable.ic_error_icon_72_72
                App.instance.showPassengerModeDialog(activity, dmsc)
            }
            10-> {
                val dMSC = DialogMemberShipClass()
                dMSC.title="Cellular data was off during the trip"
                dMSC.description="Please note that important features such as speeding alerts, accident detection and emergency response, and live location sharing with your family will not work without cellular data. To ensure the full functionality ensure cellular data is on during the trip."
                dMSC.btnTitle="Got it!"
                dMSC.image=R.drawable.ic_error_icon_72_72
                App.instance.showPassengerModeDialog(activity,dMSC)
            }
            11-> {
                val dialogMembershipClass=DialogMemberShipClass()
                dialogMembershipClass.title="Low Battery or Powered Off"
                dialogMembershipClass.description="Your phone's power was extremely low, and it may have shut down before the trip ended. This could result in incomplete trip data and none of the key safety, emergency, and live location sharing functions working."
                dialogMembershipClass.btnTitle="Got it!"
                dialogMembershipClass.image= R.drawable.ic_error_icon_72_72
                App.instance.showPassengerModeDialog(activity, dialogMembershipClass)
            }
            12 ->{
                // When checkInternetConnection returns false, this branch does nothing further.
                // Otherwise loading is shown, the fetch is subscribed on the io scheduler, and
                // MultiCallback with type 8 receives the reply on the main thread.
                if (activity.checkInternetConnection()) {
                    activity.showLoading()
                    val request = CommonRequest()
                    request.userId = App.userId
                    // The request object only carries userId and type "0"; those two fields are
                    // passed to fetchTripResponse as separate arguments.
                    request.type = "0"
                    ApiClient.forOtozen().api().fetchTripResponse(
                        request.userId,
                        request.type
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            MultiCallback(
                                activity,
                                8
                            )
                        )
                }

            }
            13 ->{
                val inflater = LayoutInflater.from(activity)
                val view = inflater.inflate(R.layout.dialog_select_weather, null, false)
                val dialogBuilder = AlertDialogBuilder(activity)
                dialogBuilder.setCustomView(view)
                dialogBuilder.cancelable = false
                dialogBuilder.canceledOnTouchOutside = false
                val dialog = dialogBuilder.build()
                val adapter = BuddyAdapter(7)
                adapter.items = ArrayList()

                // roadTypeSelections is loaded with App.instance.weatherTypes here. "Clear" is
                // then looked up in it with indexOf, which compares through WeatherTypeModel's
                // equals against the probe built below.
                activity.roadTypeSelections=App.instance.weatherTypes
                var selection = WeatherTypeModel()
                selection.isCheckForName = true
                selection.title = "Clear"

                // If "Clear" is found, the list's own model replaces the probe and gets the
                // day-weather icon. If not, clearIndex stays -1 and the probe is never written
                // into the list.
                val clearIndex = activity.roadTypeSelections.indexOf(selection)
                if (clearIndex != -1) {
                    selection = activity.roadTypeSelections.get(clearIndex) as WeatherTypeModel
                    selection.image = R.drawable.ic_day_weather
                }

                val types = activity.weatherTypes
                // With no saved weather, "Clear" is preselected. If "Clear" is not in the list,
                // nothing is preselected.
                if (types.isEmpty()){
                    selection.isSelected=true
                    if (clearIndex != -1) activity.roadTypeSelections.set(clearIndex,selection)
                }else{
                    // For each saved entry flagged selected, the matching entry in
                    // roadTypeSelections is flagged selected too. Saved entries with no match are
                    // skipped, and entries already selected in the list are never unflagged.
                    for (type in types){
                        val newType = type as WeatherTypeModel
                        if (newType.isSelected) {
                            val index = activity.roadTypeSelections.indexOf(newType)
                            if (index != -1) {
                                selection=activity.roadTypeSelections.get(index)as WeatherTypeModel
                                selection.isSelected=true
                                activity.roadTypeSelections.set(index,selection)
                            }

                        }
                    }
                }

                val currentList=activity.roadTypeSelections
                val items = adapter.items
                // The adapter's list is cleared and refilled from roadTypeSelections, and
                // notifyDataSetChanged is called, before the adapter is attached to the
                // RecyclerView.
                items.clear()
                items.addAll(currentList)
                adapter.notifyDataSetChanged()

                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.adapter = adapter

                // Save hands the adapter and dialog to MultiActionClickListener with type 0, and
                // cancel uses DialogDismissListener with type 0. Branch 14 uses type 1 for both.
                view.findViewById<TextView>(R.id.txtSave).setOnClickListener(MultiActionClickListener(activity,adapter, dialog,0));
                view.findViewById<TextView>(R.id.txtCancel).setOnClickListener(
                    DialogDismissListener(dialog,0)
                )
                dialog.show()
            }
            14 ->{
                val layoutInflater = LayoutInflater.from(activity)
                val dialogView = layoutInflater.inflate(R.layout.dialog_select_road_type, null, false)
                val dialogBuilder = AlertDialogBuilder(activity)
                dialogBuilder.setCustomView(dialogView)
                dialogBuilder.cancelable = false
                dialogBuilder.canceledOnTouchOutside = false
                val dialog = dialogBuilder.build()
                val adapterRoadType = BuddyAdapter(3)

                adapterRoadType.items = ArrayList()

                // This mirrors branch 13 for road types, with weatherSelections as the list.
                // App.instance.roadTypes is loaded into it, and each selected entry of
                // activity.roadTypes is flagged in it. Unlike branch 13, there is no default
                // choice when nothing is saved.
                activity.weatherSelections=App.instance.roadTypes
                val roadTypes = activity.roadTypes
                if (!roadTypes.isEmpty()){
                    for (type in roadTypes){
                        val roadTypeModel = type as RoadTypeModel
                        if (roadTypeModel.isSelected) {
                            val index = activity.weatherSelections.indexOf(roadTypeModel)
                            if (index != -1) {
                                val newRoadType=activity.weatherSelections.get(index)as RoadTypeModel
                                newRoadType.isSelected=true
                                activity.weatherSelections.set(index,newRoadType)
                            }

                        }
                    }
                }

                val currentList=activity.weatherSelections
                val items = adapterRoadType.items
                items.clear()
                items.addAll(currentList)
                adapterRoadType.notifyDataSetChanged()

                val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.adapter = adapterRoadType

                dialogView.findViewById<TextView>(R.id.txtSave).setOnClickListener(MultiActionClickListener(activity,adapterRoadType, dialog,1));
                dialogView.findViewById<TextView>(R.id.txtCancel).setOnClickListener(
                    DialogDismissListener(dialog,1)
                )
                dialog.show()
            }
            15->{
                val list=activity.skillsPracticedList
                val handler=MultiTargetHandler(activity,7)
                val dialogFragment=TripListDialogFragment(0)
                dialogFragment.callback = handler
                dialogFragment.skills = list
                // The tag lookup stops a second TripListDialogFragment from opening while one is
                // already attached, for example on a quick double tap.
                val isDialogOpen=activity.supportFragmentManager.findFragmentByTag(TripListDialogFragment::class.java.name)
                if (isDialogOpen==null) dialogFragment.show(activity.supportFragmentManager,TripListDialogFragment::class.java.name)
            }
            // Clicks inside the sheet are routed to ClickHandler with type 4.
            16 -> {activity.showBottomSheet(activity,ClickHandler(activity,4))}
            else -> {activity.editLocationLabel(false, false)}
        }
    }
}
