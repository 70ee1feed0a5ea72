/*
 * Turns each trip in the trips list into one report row with its times, a driver or rider slot, a
 * drive score arc and start and end place labels. onCreateViewHolder pairs each inflated
 * StreakTripViewHolder binding with this adapter, and onBindViewHolder hands the position to
 * ViewHolder.bindData. bindData reads trips and the showDriverView, showDuration and listener
 * properties at bind time. It first hides every optional view and zeroes the arc so a recycled row
 * keeps nothing from its last trip, then fills the row according to the trip's view state.
 */
package com.bellezo.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bellezo.app.helper.SemiCircleArcProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.Constant.TripViewStateEnum
import com.bellezo.app.helper.setSafeClickListener
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import unnamed.AppUtils
import unnamed.StreakTripViewHolder
import unnamed.TripClickListener

/**
 * showDriverView chooses between a driver badge or "Rider" label and a duration or distance figure
 * in the same slot; showDuration is read only when showDriverView is false; listener receives row
 * taps.
 */
class AdapterReportTripList(
    val showDriverView: Boolean,
    val showDuration: Boolean,
    val listener: TripClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the adapter rather than a copy of its data, so every bind sees the adapter's current
     * trips list and flags.
     */
    class ViewHolder(private val adapter: AdapterReportTripList, private val binding: StreakTripViewHolder) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * position must be a valid index into adapter.trips at bind time; the row writes derived
         * display fields back onto the trip's start and end responses.
         */
        fun bindData(position: Int) {
            val trip = adapter.trips[position]
            // Computed once per bind; the when block near the end branches on it for the score and
            // location views.
            val tripViewState = AppUtils.getTripViewState(trip)
            (binding.txtRider as TextView).visibility = View.GONE
            (binding.fmDriver as FrameLayout).visibility = View.GONE
            (binding.lnrSpeedingCountAndPhoneUsageCount as LinearLayout).visibility = View.GONE
            (binding.txtTripScoreWeekPoint as TextView).visibility = View.GONE
            (binding.imgLockDriveScore as ImageView).visibility = View.GONE
            (binding.driveScoreProgress as SemiCircleArcProgressBar).setPercent(0)

            // Each bind replaces the previous listener, so a tap always reports the trip most
            // recently bound to this row.
            binding.root.setSafeClickListener {
                adapter.listener.onOtozenResponse(trip)
            }

            // Collapse the row while the trip is still in progress
            if (AppUtils.isTripInProgress(trip)) (binding.cardLayout as LinearLayout).layoutParams = ViewGroup.LayoutParams(0, 0) else
                (binding.cardLayout as LinearLayout).layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            // Parses the stored "yyyy-MM-dd HH:mm:ss" text and follows the device clock setting,
            // so a time of 14:07:00 shows as 2:07 PM on a 12-hour clock or 14:07 otherwise.
            val tripStartTime =
                AppUtils.reformatDate(
                    trip.tripStartTime,
                    "yyyy-MM-dd HH:mm:ss",
                    if (AppUtils.isUsing12HourClock()) "MMM d, h:mm a" else "MMM d, H:mm"
                )

            // Shown only when tripStartTimeLocal differs from tripEndTimeLocal; when they are
            // equal, the end cell drops the date and shows the time alone.
            val tripEndTime = AppUtils.reformatDate(
                trip.tripEndTime, "yyyy-MM-dd HH:mm:ss", if (AppUtils.isUsing12HourClock())
                    "MMM d, h:mm a" else "MMM d, H:mm"
            )

            (binding.txtStartDate as TextView).text = tripStartTime

            (binding.txtEndDate as TextView).text =
                if (trip.tripStartTimeLocal != trip.tripEndTimeLocal) tripEndTime
                else AppUtils.reformatDate(
                    trip.tripEndTime,
                    "yyyy-MM-dd HH:mm:ss",
                    if (AppUtils.isUsing12HourClock()) "h:mm a" else "H:mm"
                )

            // Both views share one slot in the row; the branches below make at most one of them
            // visible.
            val txtRider = (binding.txtRider as TextView)
            val fmDriver = (binding.fmDriver as FrameLayout)

            // With showDriverView, driver-mode trips show the driver frame and other trips show
            // "Rider". Otherwise the slot shows either duration / 60 as a whole number (150 gives
            // 2) or the distance formatted with the unit flag from getDistanceUnit.
            if (adapter.showDriverView)
                if (App.isDriverMode(trip.userType))
                    fmDriver.visibility = View.VISIBLE
                else {
                    txtRider.visibility = View.VISIBLE
                    txtRider.text = "Rider"
                }
            else {
                txtRider.visibility = View.VISIBLE
                fmDriver.visibility = View.GONE
                if (adapter.showDuration)
                    txtRider.text = (trip.duration / 60).toInt().toString()
                else
                    txtRider.text = AppUtils.formatDistance(
                        trip.distance,
                        AppUtils.getDistanceUnit(DistanceStandardEnum.MI_KM).second as Boolean
                    )
            }

            // Reapplied on every bind, together with the zero percent set above, so a recycled arc
            // starts from the same state.
            AppUtils.setProgressBarWidths((binding.driveScoreProgress as SemiCircleArcProgressBar), 4)


            // Both access states fill locations; only full access for driver-mode trips parses the
            // score. Full restriction shows placeholder text and the lock, and any other state
            // keeps the hidden defaults set at the top.
            when (tripViewState) {
                TripViewStateEnum.TRIP_FULL_ACCESS, TripViewStateEnum.TRIP_PARTIAL_ACCESS -> {
                    if (App.isDriverMode(trip.userType)) {
                        if (tripViewState == TripViewStateEnum.TRIP_FULL_ACCESS) {
                            // The score comes from the trip's stored JSON text, parsed only on
                            // this path.
                            val driveScoreResponse = App.gson.fromJson(
                                DriveScoreResponse::class.java,
                                trip.driveScoreJson
                            )
                            // driveScoreValue feeds both the number text and the arc percent, and
                            // progressColor is a color resource resolved through the app context.
                            val driveScoreStatus = AppUtils.computeDriveScoreStatus(
                                driveScoreResponse,
                                trip.distance
                            )
                            (binding.txtTripScoreWeekPoint as TextView).visibility = View.VISIBLE
                            (binding.txtTripScoreWeekPoint as TextView).text = driveScoreStatus.driveScoreValue.toString()
                            (binding.driveScoreProgress as SemiCircleArcProgressBar).setPercent(driveScoreStatus.driveScoreValue)
                            (binding.driveScoreProgress as SemiCircleArcProgressBar).setProgressBarColor(
                                App.instance.getColor(driveScoreStatus.progressColor)
                            )


                            if (adapter.showDriverView) {
                                // A score of 100 or more hides the counts; below that, the
                                // speeding and phone counts are the sizes of highSpeedList and
                                // unlockAtHighSpeeds, so a score of 87 with two high-speed entries
                                // shows 2.
                                if (driveScoreStatus.driveScoreValue >= 100)
                                    (binding.lnrSpeedingCountAndPhoneUsageCount as LinearLayout).visibility = View.GONE
                                else {
                                    (binding.lnrSpeedingCountAndPhoneUsageCount as LinearLayout).visibility = View.VISIBLE
                                    (binding.txtSpeedingCount as TextView).text =
                                        driveScoreResponse.highSpeedList.size.toString()
                                    (binding.txtPhoneUsageCount as TextView).text =
                                        driveScoreResponse.unlockAtHighSpeeds.size.toString()
                                }
                            } else (binding.lnrSpeedingCountAndPhoneUsageCount as LinearLayout).visibility = View.GONE

                        } else if (adapter.showDriverView) {
                            // Partial access with showDriverView: without full access the driver
                            // frame shows with the lock icon; with it, the rider text reads "DS
                            // Not Calc.".
                            if (!AppUtils.hasFullAccess()) {
                                txtRider.visibility = View.GONE
                                fmDriver.visibility = View.VISIBLE
                                (binding.imgLockDriveScore as ImageView).visibility = View.VISIBLE
                            } else {
                                fmDriver.visibility = View.GONE
                                txtRider.visibility = View.VISIBLE
                                txtRider.text = "DS Not Calc."
                            }
                        }
                    }

                    (binding.txtStartLocation as TextView).text = ""
                    // The text was cleared just above, so a trip with no tripStartResponse shows
                    // an empty start label.
                    trip.tripStartResponse?.let { startResponse ->
                        (binding.txtStartLocation as TextView).visibility = View.VISIBLE
                        // A null location type or type "6" hands off to setLocationText with true
                        // for the start; every other type builds displayLocationName here and
                        // stores it on the response.
                        if (startResponse.locationType == null ||
                            startResponse.locationType.equals("6", true)
                        )
                            AppUtils.setLocationText((binding.txtStartLocation as TextView), trip, true)
                        else {
                            // Type "5" takes savedLocationName and clears buddyProfile. A
                            // non-empty userBuddyId builds a buddy label with profile picture.
                            // Anything else gets a generic label with no picture.
                            if (startResponse.locationType.equals("5", true)) {
                                startResponse.buddyProfile = ""
                                startResponse.displayLocationName = startResponse.savedLocationName
                            } else if (startResponse.userBuddyId.isNotEmpty()) {
                                // A null or empty buddy name falls back to the lookup.
                                val buddyName = startResponse.buddyName
                                    ?.takeIf { it.isNotEmpty() }
                                    ?: AppUtils.getBuddyNameOrUnknown(startResponse.userBuddyId)
                                // Uses the first word of the buddy name, or "Unknown" when the
                                // name is empty, followed by "'s " and the location type name.
                                startResponse.displayLocationName =
                                    "${AppUtils.getFirstWord(buddyName!!.takeIf { it.isNotEmpty() } ?: "Unknown")}'s " + AppUtils.getLocationTypeName(
                                        startResponse.locationType
                                    )
                                startResponse.buddyProfile =
                                    AppUtils.getBuddyProfilePic(startResponse.userBuddyId)

                            } else {
                                startResponse.buddyProfile = ""
                                startResponse.displayLocationName =
                                    AppUtils.getLocationLabel(startResponse.locationType, "")
                            }
                            (binding.txtStartLocation as TextView).text = startResponse.displayLocationName
                        }
                    }

                    (binding.txtEndLocation as TextView).text = ""
                    (binding.txtEndLocation as TextView).visibility = View.INVISIBLE

                    // Same rules as the start label, with false for the end. This label starts
                    // INVISIBLE rather than GONE, so it keeps its space when tripEndResponse is
                    // null.
                    trip.tripEndResponse?.let { endResponse ->
                        (binding.txtEndLocation as TextView).visibility = View.VISIBLE
                        if (endResponse.locationType == null ||
                            endResponse.locationType.equals("6", true)
                        ) AppUtils.setLocationText((binding.txtEndLocation as TextView), trip, false)
                        else {
                            if (endResponse.locationType.equals("5", true)) {
                                endResponse.displayLocationName = endResponse.savedLocationName
                                endResponse.buddyProfile = ""
                            } else if (endResponse.userBuddyId.isNotEmpty()) {
                                val buddyName = endResponse.buddyName
                                    ?.takeIf { it.isNotEmpty() }
                                    ?: AppUtils.getBuddyNameOrUnknown(endResponse.userBuddyId)

                                endResponse.displayLocationName =
                                    "${AppUtils.getFirstWord(buddyName!!.takeIf { it.isNotEmpty() } ?: "Unknown")}'s " + AppUtils.getLocationTypeName(
                                        endResponse.locationType
                                    )

                                endResponse.buddyProfile =
                                    AppUtils.getBuddyProfilePic(endResponse.userBuddyId)
                            } else {
                                endResponse.displayLocationName =
                                    AppUtils.getLocationLabel(endResponse.locationType, "")
                                endResponse.buddyProfile = ""
                            }
                            (binding.txtEndLocation as TextView).text = endResponse.displayLocationName
                        }
                    }
                }
                // Restricted trips show only string-resource placeholders and the lock icon, with
                // the score left at its reset value.
                TripViewStateEnum.TRIP_FULL_RESTRICTION -> {
                    (binding.txtStartLocation as TextView).text = App.instance.getString(R.string.start_location)
                    (binding.imgLockDriveScore as ImageView).visibility = View.VISIBLE
                    (binding.txtEndLocation as TextView).visibility = View.VISIBLE
                    (binding.txtEndLocation as TextView).text = App.instance.getString(R.string.end_location)
                }
                else -> {}
            }
        }
    }

    /**
     * One view type only; each holder receives this adapter so it can read trips and the flags
     * when bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StreakTripViewHolder.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(this, binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindData(position)
    }

    override fun getItemCount() = trips.size
    /**
     * Public and mutable; after replacing or changing it, the caller must notify the adapter so
     * RecyclerView rebinds rows.
     */
    var trips = arrayListOf<MyTripOtozenResponse>()
}
