/*
 * Binds each of a buddy's past trips into a streak-trip row, showing start and end dates, start
 * and end place names, and a drive-score area. Every row is built from the trip's list of
 * notifications. The start and end entries supply timestamps and locations, and the end entry also
 * supplies the driver or rider status and the score. onBindViewHolder first resets the score views
 * and then lets the notification loop turn on only what this trip needs. The access state from
 * AppUtils.getTripViewState decides whether real places or generic labels are shown.
 */
package com.bellezo.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.LinearLayout
import android.widget.FrameLayout
import android.widget.ImageView
import com.bellezo.app.helper.SemiCircleArcProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.setSafeClickListener
import unnamed.AppUtils
import unnamed.BuddyTripListener
import unnamed.BuddyStreakTripViewHolder
import unnamed.StreakTripViewHolder

/**
 * Holds the buddy record, which is read for the access state and the paid-user check, and the
 * listener; the holders created here keep a reference back to this adapter.
 */
class StreakTripListForBuddyAdapter(
    val getBuddyData: GetBuddyData,
    val listener: BuddyTripListener
) : RecyclerView.Adapter<BuddyStreakTripViewHolder>() {
    /**
     * Rows shown, in order; getItemCount and onBindViewHolder read it directly, so whoever
     * replaces or changes it also has to notify the adapter.
     */
    var pastTrips = ArrayList<PastTripNotificationClass>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuddyStreakTripViewHolder {
        val binding = StreakTripViewHolder.inflate(LayoutInflater.from(parent.context), parent)
        // The holder receives this adapter, and onBindViewHolder reaches pastTrips and
        // getBuddyData through holder.adapter rather than through this.
        return BuddyStreakTripViewHolder(this, binding)
    }

    override fun getItemCount(): Int = pastTrips.size

    override fun onBindViewHolder(holder: BuddyStreakTripViewHolder, position: Int) {
        val adapter = holder.adapter
        val item = adapter.pastTrips[position]
        // Notification type "33" marks the trip start, "34" the trip end
        val startNotificationType = NotificationTripData().apply {
            type = "33"
            isCheckNotificationType = true
        }
        // Computed once per bind; only TRIP_FULL_RESTRICTION is tested below, where it swaps real
        // place names for generic labels.
        val state = AppUtils.getTripViewState(item, adapter.getBuddyData)

        // Start date
        val startNotificationIndex = item.tripNotificationDataList.indexOf(startNotificationType)
        // Without a start entry the trip's own createdAt is used, and it is still treated as UTC.
        val rawStartDate = if (startNotificationIndex != -1) item.tripNotificationDataList[startNotificationIndex].createdAt else item.createdAt
        val localStartDate = AppUtils.convertUTCToLocal(rawStartDate, "yyyy-MM-dd HH:mm:ss")
        val format12h = AppUtils.isUsing12HourClock()
        val pattern12h = if (format12h) "MMM d, h:mm a" else "MMM d, H:mm"
        val displayDate = AppUtils.reformatDate(localStartDate, "yyyy-MM-dd HH:mm:ss", pattern12h)
        // A found start entry shows month, day and time in the user's clock style; the createdAt
        // fallback shows only month and day.
        val startTimeDisplay = if (startNotificationIndex != -1) {
            displayDate
        } else {
            AppUtils.reformatDate(localStartDate, "yyyy-MM-dd HH:mm:ss", "MMM d")
        }
        // The day alone, as yyyy-MM-dd, is stored as the TextView's tag so the end-date block
        // below can tell whether the trip ended on the same day; it must be set before that block
        // runs.
        val startDateRaw = AppUtils.reformatDate(localStartDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        (holder.binding.txtStartDate as TextView).text = startTimeDisplay
        (holder.binding.txtStartDate as TextView).tag = startDateRaw

        // End date
        val endNotificationType = NotificationTripData().apply {
            type = "34"
            isCheckNotificationType = true
        }
        // When no end notification exists, txtEndDate is cleared so a recycled holder does not
        // keep the end date from the item it showed before.
        val endIndex = item.tripNotificationDataList.indexOf(endNotificationType)
        if (endIndex != -1) {
            val rawEndDate = item.tripNotificationDataList[endIndex].createdAt
            val localEndDate = AppUtils.convertUTCToLocal(rawEndDate, "yyyy-MM-dd HH:mm:ss")
            val pattern12hEnd = if (AppUtils.isUsing12HourClock()) "MMM d, h:mm a" else "MMM d, H:mm"
            val formatted = AppUtils.reformatDate(localEndDate, "yyyy-MM-dd HH:mm:ss", pattern12hEnd)
            val rawEnd = AppUtils.reformatDate(localEndDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
            // Reads back the tag written above; as? String gives null if the tag is not a String,
            // which leads to the full end format.
            val startDateTag = (holder.binding.txtStartDate as TextView).tag as? String
            if (!startDateTag.isNullOrEmpty()) {
                // Same day: only the end time is shown, e.g. "5:40 PM", because the start already
                // carries the date; a different day shows month, day and time.
                if (startDateTag == rawEnd) {
                    val onlyTimePattern = if (AppUtils.isUsing12HourClock()) "h:mm a" else "H:mm"
                    (holder.binding.txtEndDate as TextView).text =
                        AppUtils.reformatDate(localEndDate, "yyyy-MM-dd HH:mm:ss", onlyTimePattern)
                } else {
                    (holder.binding.txtEndDate as TextView).text = formatted
                }
            } else {
                (holder.binding.txtEndDate as TextView).text = formatted
            }
        } else {
            (holder.binding.txtEndDate as TextView).text = ""
        }

        // Reset views
        (holder.binding.txtTripScoreWeekPoint as TextView).text = ""
        (holder.binding.fmDriver as FrameLayout).visibility = View.GONE
        (holder.binding.txtRider as TextView).visibility = View.GONE
        (holder.binding.txtRider as TextView).text = ""
        (holder.binding.lnrSpeedingCountAndPhoneUsageCount as LinearLayout).visibility = View.GONE
        (holder.binding.imgLockDriveScore as ImageView).visibility = View.GONE
        (holder.binding.driveScoreProgress as SemiCircleArcProgressBar).setPercent(0)
        // Part of the per-bind reset, run before the loop below may set a score, a percent and a
        // color.
        AppUtils.setProgressBarWidths((holder.binding.driveScoreProgress as SemiCircleArcProgressBar), 4)

        // Locations
        (holder.binding.txtStartLocation as TextView).text = "Unknown"
        (holder.binding.txtEndLocation as TextView).text = "Unknown"

        // Every notification is visited, so if several share type "33" or "34" the last one wins;
        // a trip with neither keeps "Unknown" and the reset score views.
        for (notification in item.tripNotificationDataList) {
            when {
                notification.type.equals("33", true) -> {
                    // Full restriction shows only the generic start label, and no coordinates are
                    // read.
                    if (state == Constant.TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                        (holder.binding.txtStartLocation as TextView).text = (holder.binding.txtStartLocation as TextView).context.getString(R.string.start_location)
                    } else {
                        // A non-empty locationType means a named place, shown as the capitalised
                        // locationName; otherwise the saved-place label for the coordinates is
                        // preferred, then the address, and an empty result replaces "Unknown" with
                        // empty text.
                        val locName = if (notification.locationType.isNotEmpty()) {
                            AppUtils.capitalizeWord(notification.locationName)
                        } else {
                            val address = if (!notification.startEndLocationAddress.isNullOrEmpty()) notification.startEndLocationAddress else ""
                            val locLabel = AppUtils.getSavedPlace(LatLng(notification.startEndLocationLatitude.toDouble(), notification.startEndLocationLongitude.toDouble()))
                            if (locLabel.second.isNotEmpty()) locLabel.second else address
                        }
                        (holder.binding.txtStartLocation as TextView).setText(locName, TextView.BufferType.SPANNABLE)
                    }
                }
                // The end entry also carries the driver data, so the drive-score area is decided
                // only in this branch.
                notification.type.equals("34", true) -> {
                    if (state == Constant.TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                        (holder.binding.txtEndLocation as TextView).text = (holder.binding.txtEndLocation as TextView).context.getString(R.string.end_location)
                    } else {
                        val locName = if (notification.locationType.isNotEmpty()) {
                            AppUtils.capitalizeWord(notification.locationName)
                        } else {
                            val address = if (!notification.startEndLocationAddress.isNullOrEmpty()) notification.startEndLocationAddress else ""
                            val locLabel = AppUtils.getSavedPlace(LatLng(notification.startEndLocationLatitude.toDouble(), notification.startEndLocationLongitude.toDouble()))
                            if (locLabel.second.isNotEmpty()) locLabel.second else address
                        }
                        (holder.binding.txtEndLocation as TextView).setText(locName, TextView.BufferType.SPANNABLE)
                    }

                    // Driver or rider is taken from this notification's userType; riders get the
                    // "Rider" text and no score.
                    if (App.instance.isDriverMode(notification.tripRelatedInfoClass.userType)) {
                        // A permission value of "0" hides the score and shows "DS N/A", whether or
                        // not a score was found.
                        if (notification.isDriveScorePermission.equals("0", true)) {
                            (holder.binding.fmDriver as FrameLayout).visibility = View.GONE
                            (holder.binding.txtRider as TextView).visibility = View.VISIBLE
                            (holder.binding.txtRider as TextView).text = "DS N/A"
                        } else {
                            // The score is drawn only when both flags are "1"; the value and the
                            // progress color come from getDriveScoreStatus, which uses the trip
                            // distance.
                            if (notification.isDriveScoreFound.equals("1", true) && notification.isPaidTrip == "1") {
                                val driveScore = AppUtils.getDriveScoreStatus(notification.tripRelatedInfoClass, notification.tripDistance)
                                (holder.binding.txtTripScoreWeekPoint as TextView).text = driveScore.driveScoreValue.toString()
                                (holder.binding.driveScoreProgress as SemiCircleArcProgressBar).setProgressBarColor(App.instance.getColor(driveScore.progressColor))
                                (holder.binding.driveScoreProgress as SemiCircleArcProgressBar).setPercent(driveScore.driveScoreValue)
                                (holder.binding.fmDriver as FrameLayout).visibility = View.VISIBLE
                                (holder.binding.txtRider as TextView).visibility = View.GONE
                                // A score of 100 or more hides the speeding and phone-unlock
                                // counts; below that, the counts are the sizes of highSpeedList
                                // and unlockAtHighSpeeds, so 2 speeding events show "2".
                                if (driveScore.driveScoreValue >= 100) {
                                    (holder.binding.lnrSpeedingCountAndPhoneUsageCount as LinearLayout).visibility = View.GONE
                                } else {
                                    (holder.binding.lnrSpeedingCountAndPhoneUsageCount as LinearLayout).visibility = View.VISIBLE
                                    (holder.binding.txtSpeedingCount as TextView).text = notification.tripRelatedInfoClass.highSpeedList.size.toString()
                                    (holder.binding.txtPhoneUsageCount as TextView).text = notification.tripRelatedInfoClass.unlockAtHighSpeeds.size.toString()
                                }
                            } else {
                                // With no drawable score, a paying buddy (isPaidUser "1") gets "DS
                                // Not Calc."; otherwise the score frame stays visible at 0 percent
                                // and the lock icon is shown.
                                if (adapter.getBuddyData.isPaidUser == ("1")) {
                                    (holder.binding.fmDriver as FrameLayout).visibility = View.GONE
                                    (holder.binding.txtRider as TextView).visibility = View.VISIBLE
                                    (holder.binding.txtRider as TextView).text = "DS Not Calc."
                                } else {
                                    (holder.binding.txtRider as TextView).visibility = View.GONE
                                    (holder.binding.fmDriver as FrameLayout).visibility = View.VISIBLE
                                    (holder.binding.imgLockDriveScore as ImageView).visibility = View.VISIBLE
                                }
                            }
                        }
                    } else {
                        (holder.binding.fmDriver as FrameLayout).visibility = View.GONE
                        (holder.binding.txtRider as TextView).visibility = View.VISIBLE
                        (holder.binding.txtRider as TextView).text = "Rider"
                    }
                }
            }
        }

        // The listener gets the item and its position as of this bind.
        holder.binding.root.setSafeClickListener(StreakBuddyClickListener(adapter, item, position))
    }
}
