/*
 * Binds the user's own trips into the same streak-trip row layout used for buddies, from
 * MyTripOtozenResponse records. Dates come straight from tripStartTime and tripEndTime, and the
 * drive score comes from JSON stored on the trip. Place names are built from the start and end
 * responses. AppUtils.getMyTripViewState picks between real places and generic labels with a lock
 * icon. Trips still in progress stay in the list, but their card is shrunk to zero size.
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
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.setSafeClickListener
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import unnamed.AppUtils
import unnamed.MeTripListener
import unnamed.MeTripViewHolder
import unnamed.StreakTripViewHolder

/**
 * Only the listener is passed in; the trip list is set afterwards through tripResponses.
 */
class StreakTripListForMeAdapter(
    val listener: MeTripListener
) : RecyclerView.Adapter<MeTripViewHolder>() {
    /**
     * Read through holder.adapter on bind; replacing or changing it needs a matching notify call.
     */
    var tripResponses = ArrayList<MyTripOtozenResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeTripViewHolder {
        val binding = StreakTripViewHolder.inflate(LayoutInflater.from(parent.context), parent)
        return MeTripViewHolder(this, binding)
    }

    override fun getItemCount(): Int = tripResponses.size

    override fun onBindViewHolder(holder: MeTripViewHolder, position: Int) {
        val adapter = holder.adapter
        val item = adapter.tripResponses[position]
        val state = AppUtils.getMyTripViewState(item)

        // Set on the root for every row, including in-progress trips, with the item and its
        // position as of this bind.
        holder.binding.root.setSafeClickListener(StreakMeClickListener(adapter, item, position))
        (holder.binding.txtTripScoreWeekPoint as TextView).text = ""

        val isInProgress = AppUtils.isTripInProgress(item)
        // Layout params are rebuilt on every bind: an in-progress trip gets 0 by 0, and any other
        // trip gets MATCH_PARENT by WRAP_CONTENT, so a recycled holder regains its size.
        val params = ViewGroup.LayoutParams(
            if (isInProgress) 0 else ViewGroup.LayoutParams.MATCH_PARENT,
            if (isInProgress) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (holder.binding.cardLayout as LinearLayout).layoutParams = params

        // Date formatting
        val use12h = AppUtils.isUsing12HourClock()
        val patternStart = if (use12h) "MMM d, h:mm a" else "MMM d, H:mm"
        // Times are reformatted as stored, with no UTC-to-local step; start and end use the same
        // pattern of month, day and time in 12- or 24-hour form.
        val startDate = AppUtils.reformatDate(item.tripStartTime, "yyyy-MM-dd HH:mm:ss", patternStart)
        val endPattern = if (use12h) "MMM d, h:mm a" else "MMM d, H:mm"
        val endDate = AppUtils.reformatDate(item.tripEndTime, "yyyy-MM-dd HH:mm:ss", endPattern)

        (holder.binding.txtStartDate as TextView).text = startDate
        (holder.binding.txtEndDate as TextView).text = if (item.tripStartTimeLocal == item.tripEndTimeLocal) {
            // Only when the two local fields are exactly equal is the end shown as a time alone,
            // e.g. "5:40 PM"; any difference shows the full end pattern.
            AppUtils.reformatDate(item.tripEndTime, "yyyy-MM-dd HH:mm:ss", if (use12h) "h:mm a" else "H:mm")
        } else {
            endDate
        }

        (holder.binding.driveScoreProgress as SemiCircleArcProgressBar).setPercent(0)
        // Driver or rider comes from the trip's own userType; riders show "Rider", and the
        // progress stays at the 0 percent set just above.
        if (App.instance.isDriverMode(item.userType)) {
            // A score is shown only for a completed snap on a trip taken as a paid user, that is,
            // tripAsPaidUser equal to 1; otherwise the text "DS Not Calc." replaces the score
            // frame.
            if (item.isSnapCompleted && item.tripAsPaidUser == 1) {
                val driveScore: DriveScoreResponse = App.gson.fromJson(DriveScoreResponse::class.java, item.driveScoreJson)
                // The score value and the color come from the parsed response and the trip
                // distance, while the counts below are read from the parsed response itself.
                val scoreModel = AppUtils.computeDriveScoreStatus(driveScore, item.distance)

                (holder.binding.fmDriver as FrameLayout).visibility = View.VISIBLE
                (holder.binding.txtRider as TextView).visibility = View.GONE
                (holder.binding.txtTripScoreWeekPoint as TextView).text = scoreModel.driveScoreValue.toString()
                (holder.binding.driveScoreProgress as SemiCircleArcProgressBar).setPercent(scoreModel.driveScoreValue)
                (holder.binding.driveScoreProgress as SemiCircleArcProgressBar).setProgressBarColor(App.instance.getColor(scoreModel.progressColor))

                // Uses the same cutoff as the buddy list: a score of 100 or more hides the counts,
                // and a score of 85 shows them.
                if (scoreModel.driveScoreValue >= 100) {
                    (holder.binding.lnrSpeedingCountAndPhoneUsageCount as LinearLayout).visibility = View.GONE
                } else {
                    (holder.binding.lnrSpeedingCountAndPhoneUsageCount as LinearLayout).visibility = View.VISIBLE
                    (holder.binding.txtSpeedingCount as TextView).text = driveScore.highSpeedList.size.toString()
                    (holder.binding.txtPhoneUsageCount as TextView).text = driveScore.unlockAtHighSpeeds.size.toString()
                }
            } else {
                (holder.binding.fmDriver as FrameLayout).visibility = View.GONE
                (holder.binding.txtRider as TextView).visibility = View.VISIBLE
                (holder.binding.txtRider as TextView).text = "DS Not Calc."
            }
        } else {
            (holder.binding.fmDriver as FrameLayout).visibility = View.GONE
            (holder.binding.txtRider as TextView).visibility = View.VISIBLE
            (holder.binding.txtRider as TextView).text = "Rider"
        }

        // Applied after the score, percent and color have been set.
        AppUtils.setProgressBarWidths((holder.binding.driveScoreProgress as SemiCircleArcProgressBar), 4)

        // Only the three named states touch the lock icon and the location texts; any other state
        // leaves them as they were.
        when (state) {
            Constant.TripViewStateEnum.TRIP_FULL_ACCESS, Constant.TripViewStateEnum.TRIP_PARTIAL_ACCESS -> {
                (holder.binding.imgLockDriveScore as ImageView).visibility = View.GONE
                (holder.binding.txtStartLocation as TextView).text = ""
                // The start text is cleared first and filled only if a start response exists.
                item.tripStartResponse?.let {
                    (holder.binding.txtStartLocation as TextView).visibility = View.VISIBLE
                    // A null locationType or type "6" falls back to AppUtils.setLocationText;
                    // every other type builds displayLocationName here.
                    if (it.locationType != null && !it.locationType.equals("6", true)) {
                        if (it.locationType.equals("5", true)) {
                            // Type "5" is a saved location, shown by its saved name with no buddy
                            // picture.
                            it.buddyProfile = ""
                            it.displayLocationName = it.savedLocationName
                        } else if (it.userBuddyId.isNotEmpty()) {
                            // The name falls back from buddyName to a lookup by userBuddyId and
                            // then to "Unknown"; only its first word is kept, giving "<first
                            // word>'s <type name>".
                            val name = AppUtils.getFirstWord(
                                it.buddyName.orEmpty().ifEmpty { AppUtils.getBuddyNameOrUnknown(it.userBuddyId) }.ifEmpty { "Unknown" }
                            )
                            // These assignments write into the response object itself, so the
                            // computed name and picture stay on the item after this bind.
                            it.displayLocationName = name + "'s " + AppUtils.getLocationTypeName(it.locationType)
                            it.buddyProfile = AppUtils.getBuddyProfilePic(it.userBuddyId)
                        } else {
                            it.buddyProfile = ""
                            it.displayLocationName = AppUtils.getLocationLabel(it.locationType, "")
                        }
                        (holder.binding.txtStartLocation as TextView).text = it.displayLocationName
                    } else {
                        // true selects the start side; the end block passes false.
                        AppUtils.setLocationText((holder.binding.txtStartLocation as TextView), item, true)
                    }
                }

                (holder.binding.txtEndLocation as TextView).text = ""
                (holder.binding.txtEndLocation as TextView).visibility = View.INVISIBLE
                // The end text stays INVISIBLE, keeping its space in the row, unless an end
                // response exists.
                item.tripEndResponse?.let {
                    (holder.binding.txtEndLocation as TextView).visibility = View.VISIBLE
                    if (it.locationType != null && !it.locationType.equals("6", true)) {
                        if (it.locationType.equals("5", true)) {
                            it.displayLocationName = it.savedLocationName
                            it.buddyProfile = ""
                        } else if (it.userBuddyId.isNotEmpty()) {
                            val name = AppUtils.getFirstWord(
                                it.buddyName.orEmpty().ifEmpty { AppUtils.getBuddyNameOrUnknown(it.userBuddyId) }.ifEmpty { "Unknown" }
                            )
                            it.displayLocationName = name + "'s " + AppUtils.getLocationTypeName(it.locationType)
                            it.buddyProfile = AppUtils.getBuddyProfilePic(it.userBuddyId)
                        } else {
                            it.displayLocationName = AppUtils.getLocationLabel(it.locationType, "")
                            it.buddyProfile = ""
                        }
                        (holder.binding.txtEndLocation as TextView).text = it.displayLocationName
                    } else {
                        AppUtils.setLocationText((holder.binding.txtEndLocation as TextView), item, false)
                    }
                }
            }

            // Full restriction shows generic labels and the lock icon, while the drive-score views
            // set above are left as they are.
            Constant.TripViewStateEnum.TRIP_FULL_RESTRICTION -> {
                (holder.binding.txtStartLocation as TextView).text = App.instance.getString(R.string.start_location)
                (holder.binding.imgLockDriveScore as ImageView).visibility = View.VISIBLE
                (holder.binding.txtEndLocation as TextView).text = App.instance.getString(R.string.end_location)
            }

            else -> {}
        }
    }
}
