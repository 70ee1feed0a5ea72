/*
 * Handles clicks for several unrelated screens from one listener; mode picks the branch, and
 * context, data and dialog are cast to a different type in each. Modes 0 and 1 copy the selected
 * weather or road types into the activity, store them, close the dialog and refresh the trip. Mode
 * 2 applies a chosen teen driver, and mode 3 moves the export selection. Mode 4 builds a
 * speed-limit report, and modes 6 and 7 pass a plan to subscription views. Every other mode
 * advances or ends a spotlight tour.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import android.util.Pair
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.eventbus.messages.UserTypeChange
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper
import com.bellezo.app.fragments.mytrip.drive.mydrive.report.FragExportMyTrips
import com.bellezo.app.fragments.reportissue.ActReportIssue
import com.bellezo.app.framework.RoadTypeModel
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.WeatherTypeModel
import com.bellezo.app.framework.notificationssound.SoundsOptions
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.buildEmailBody
import com.bellezo.app.triproomdao.mytripmodel.ExportMyTripsSelection

import io.fenteno.models.PLYPlan
import io.fenteno.views.subscriptions.PLYSubscriptionDetailFragment
import io.fenteno.views.subscriptions.tv.PLYSubscriptionDetailTvFragment

import java.util.Locale

class MultiActionClickListener(
    val context: Any?,
    val data: Any?,
    val dialog: Any?,
    val mode: Int,
) : View.OnClickListener {
    /**
     * Only mode 2 has a typed constructor; the other modes rely on the caller passing objects that
     * match the casts in their branch.
     */
    constructor(
        context: ActMyDriveScore,
        dialog: MaterialDialog,
        data: ArrayList<*>,
    ) : this(context, data, dialog, 2)
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val context = context as ActMyDriveScore
                val data = data as BuddyAdapter

                // The filtered copy is used only to reject an empty selection; the activity list
                // is rebuilt from the adapter below.
                val updatedList = ArrayList(data.items.filter { (it as WeatherTypeModel).isSelected })
                if (updatedList.isEmpty()) {
                    AppUtils.showToastOnMain(context, "Please select at least one")
                    return
                }

                // The activity's own list is cleared and refilled in place rather than replaced,
                // and that same instance is stored and set on the trip response.
                val weatherList = context.weatherTypes
                weatherList.clear()
                for (item in data.items) {
                    val model = item as WeatherTypeModel
                    if (model.isSelected) {
                        weatherList.add(model)
                    }
                }

                App.gson.store(weatherList)
                (dialog as MaterialDialog).dismiss()
                context.tripResponse?.weatherList = weatherList
                context.updateWeatherText()
                context.refreshTripObject()
            }

            1 -> {
                val context = context as ActMyDriveScore
                // Unlike mode 0, there is no minimum-selection check here, so an empty road-type
                // list is stored and applied.
                val roadTypeList: ArrayList<RoadTypeModel> = context.roadTypes
                roadTypeList.clear()

                for (item in (data as BuddyAdapter).items) {
                    val model = item as RoadTypeModel
                    if (model.isSelected) {
                        roadTypeList.add(model)
                    }
                }
                App.gson.store(roadTypeList)
                (dialog as MaterialDialog).dismiss()
                context.tripResponse?.roadList = roadTypeList
                context.updateRoadTypeText()
                context.refreshTripObject()
            }

            2 -> {
                val context = context as ActMyDriveScore
                val items = context.teenDriverAdapter.items
                // Selection is checked on the activity's adapter items, but the driver applied
                // below is taken from the data list.
                val filteredList = items.filter { (it as TeenDriverModel).isSelected }

                if (filteredList.isEmpty()) {
                    AppUtils.showToastOnMain(context, "Please select at least one")
                } else if (context.teenDrivers.isEmpty()) {
                    (dialog as MaterialDialog).dismiss()
                } else {
                    val teenDrivers = data as ArrayList<*>
                    val selectedDriver = teenDrivers.firstOrNull { (it as TeenDriverModel).isSelected } as TeenDriverModel?

                    if (selectedDriver != null) {
                        App.gson.store(selectedDriver)
                        context.teenDriver = selectedDriver
                        (dialog as MaterialDialog).dismiss()

                        context.tripResponse?.apply {
                            teenParentUserId = selectedDriver.userId
                            teenParentUserName = selectedDriver.name
                        }

                        context.updateTeenDriverText()
                        context.refreshTripObject()
                        // The change event is built and posted only when something subscribes to
                        // UserTypeChange.
                        if (EventBusHelper.hasSubscriberForEvent(UserTypeChange::class.java)) {
                            val change = UserTypeChange()
                            change.myTripOtozenResponse = context.tripResponse
                            EventBusHelper.post(change)
                        }
                    }
                }
            }

            3 -> {
                val adapter = context as MultiTypeAdapter

                val callback = adapter.listener as DialogCallback3?

                if (callback != null) {
                    val holder = dialog as RecyclerView.ViewHolder
                    holder.bindingAdapterPosition

                    val fragment = callback.host as FragExportMyTrips
                    val trips = fragment.exportTrips

                    val deselectedModel = ExportMyTripsSelection().apply {
                        isSelectedOnly = true
                    }

                    // The previous selection is found with indexOf against a probe that has
                    // isSelectedOnly set, so the match depends on how ExportMyTripsSelection
                    // defines equality.
                    val oldIndex = trips.indexOf(deselectedModel)
                    if (oldIndex != -1) {
                        (trips[oldIndex] as ExportMyTripsSelection).isSelected = false
                    }

                    // Deselecting first, then selecting the clicked item, means clicking the
                    // already selected item leaves it selected.
                    val selectedItem = data as ExportMyTripsSelection
                    selectedItem.isSelected = true

                    App.gson.store(trips)

                    fragment.exportAdapter.notifyDataSetChanged()
                }
            }

            4 -> {
                val h = context as InsightsViewHolder
                val fragment = dialog as ReportSpeedLimitFragment

                val userName = AppUtils.getFirstWord(App.getUserName())
                val roadName = (h.descView as EditText).text.toString().trim()
                val speedLimit = (h.imageView as EditText).text.toString().trim()
                val speedUnitRaw = (data as Pair<*, *>).first as String
                // Locale.ROOT keeps the uppercasing independent of the device language; a limit
                // "45" with unit "mph" becomes "45 MPH".
                val speedUnit = speedUnitRaw.uppercase(Locale.ROOT)
                val correctSpeedLimit = "$speedLimit $speedUnit"
                val description = (h.addMeAddOnView as EditText).text.toString().trim()

                val distanceUnit = AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)
                val model = fragment.reportModel

                model?.apply {
                    val template = issueType
                    // With no issue type the email body is left empty.
                    emailMessageBody = template?.let {
                        buildEmailBody(
                            it, mapOf(
                                "userName" to userName,
                                "roadName" to roadName,
                                "distanceUnit" to distanceUnit.first
                            )
                        )
                    } ?: ""

                    // The email title is only replaced when the issue type has a template subject;
                    // otherwise the earlier title stays.
                    issueType?.emailTemplate?.subject?.let { subject ->
                        emailTitle = subject
                    }

                    // The comments line is added only when the user entered comments; trimIndent
                    // drops the trailing blank line.
                    this.description = if (description.isNotEmpty()) {
                        ("Road Name: $roadName \nCorrect Speed Limit: $correctSpeedLimit \nAdditional comments: $description\n").trimIndent()
                    } else {
                        ("Road Name: $roadName \nCorrect Speed Limit: $correctSpeedLimit \n").trimIndent()
                    }
                }

                // Without a report model nothing is built and the activity is not finished.
                fragment.reportModel?.let {
                    (fragment.activity as ActReportIssue).finishWithResult(it)
                }
            }


            6 -> {
                val selectedPlan = data as PLYPlan
                val fragment = dialog as PLYSubscriptionDetailFragment
                // The clicked view must be non-null here, or the !! throws.
                PLYSubscriptionDetailFragment.D(context as View, selectedPlan, fragment, view!!)
            }

            7 -> {
                val detail = data as PLYSubscriptionDetailTvFragment.DetailAdapter
                val selectedPlan2 = dialog as PLYPlan
                val holder = context as PLYSubscriptionDetailTvFragment.HolderDetailItem
                PLYSubscriptionDetailTvFragment.DetailAdapter.g(holder, detail, selectedPlan2, view!!)
            }


            else -> {
                // Mode 5 and any unlisted mode land here; the callback is notified even when no
                // spotlight is attached.
                val pager = (context as MultiTargetHandler).target as com.takusemba.spotlight.Spotlight?
                val spotlightModel = data as SpotlightModel

                if (pager != null) {
                    // An intro step ends the whole tour, and any other step moves to the next
                    // position.
                    if (spotlightModel.isIntro) {
                        pager.finish()
                    } else {
                        pager.goToStep(pager.position + 1)
                    }
                }

                (dialog as SpotlightCallback).onSpotlightTapped(spotlightModel)
            }

        }

    }
}
