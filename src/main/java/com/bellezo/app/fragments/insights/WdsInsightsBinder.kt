/*
 * Fills an insights screen from one WDSInsightsModel: a week title, total and driver summaries, a
 * drive-score ring, and speeding, phone-usage and top-speed tiles. bindModel routes mode 0 to
 * bindBuddyModel and every other mode to bindMeModel. Each path casts host to its own fragment
 * type and writes straight into that fragment's binding. Both paths show the no-data panel when
 * totalTrip is 0. Otherwise they choose each tile's text and lock icon from isAnyPaidTrip,
 * isShowAsDriver and the viewer's paid or full-access state.
 */
package com.bellezo.app.fragments.insights

import android.util.Pair
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.formatMinutesDuration
import com.bellezo.app.helper.getDistanceUnit
import com.bellezo.app.helper.getDistanceUnitForFloat
import com.bellezo.app.helper.setSafeClickListener
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.MiscUtils
import kotlin.math.roundToInt
import unnamed.StringUtils
import java.util.Calendar

/** Binds a week's drive summary to an insights screen: mode 0 is the buddy screen, any other mode the user's own. */
class WdsInsightsBinder(val host: BaseFragment, val mode: Int) {
    /**
     * Mode picks both the fragment cast and the access check. Mode 0 casts to FragInsightsBuddy,
     * so a Me fragment passed with mode 0 fails inside the bind method.
     */
    fun bindModel(wdsInsightsModel: WDSInsightsModel) {
        when (mode) {
            0 -> bindBuddyModel(wdsInsightsModel)
            else -> bindMeModel(wdsInsightsModel)
        }
    }

    private fun bindBuddyModel(wdsInsightsModel: WDSInsightsModel) {
        App.gson.storeModel(wdsInsightsModel)
        // The unchecked cast throws ClassCastException if host is not a FragInsightsBuddy.
        val fragment = host as FragInsightsBuddy
        val binding = fragment.binding
        val thisWeekStartDate : String? = AppUtils.getWeekStartDate()
        // isPaid is true only when buddyData is non-null and isPaidUser is exactly "1". A null
        // buddyData or any other value, such as "0" or "true", counts as free.
        val isPaid = fragment.buddyData?.isPaidUser == "1"
        // The case-insensitive comparison tolerates letter-case differences between the two dates.
        // Kotlin's nullable equals also treats two nulls as equal, so a null current-week date
        // matches a null weekStartDate and shows "this week".
        if (thisWeekStartDate.equals(wdsInsightsModel.weekStartDate, true)) {
            val c = Calendar.getInstance()
            if (c[Calendar.DAY_OF_WEEK] != Calendar.FRIDAY && c[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY) {
                c[Calendar.DAY_OF_WEEK]
            }
            val str: String = App.instance.resources.getString(R.string.str_this_week)
            binding.tvWeekTitle.text = str
        } else {
            // For any week but the current one, the title is built from weekStartDate and
            // weekEndDate through formatDateRange.
            val weekStartEndDateStr = formatDateRange(listOf(wdsInsightsModel.weekStartDate, wdsInsightsModel.weekEndDate), false)
            binding.tvWeekTitle.text = weekStartEndDateStr
        }

        // Both resets run before the trip-count branch. The brag row is hidden and the ring starts
        // at 0 on every bind, whichever branch follows.
        binding.lnrDriveScoreBrag.visibility = View.GONE
        binding.progressDriveScore.setPercentWithOutDelay(0)

        // Only exactly zero trips selects the no-data layout. Any other count, including a
        // negative one, takes the data branch.
        if (wdsInsightsModel.totalTrip == 0L) {
            //no data found
            val driveScoreStatus = getDistanceUnit()
            binding.lnrWeekDetails.visibility = View.GONE
            binding.lnrNoData.visibility = View.VISIBLE
            binding.tvTotalSummary.text = "Total: " + "0 drives · 0 " + driveScoreStatus + " · 0m"
            binding.tvDriverSummary.text = "Driver: " + "0 drives · 0 " + driveScoreStatus + " · 0m"
            // The listener is cleared so an empty week cannot open the trip graph.
            binding.lnrWeekData.setOnClickListener(null)
        } else {
            // A new WdsGraphTripClick is built on each tap and invoked with the tapped view.
            binding.lnrWeekData.setSafeClickListener { WdsGraphTripClick(wdsInsightsModel, binding, fragment)(it) }
            binding.lnrWeekDetails.visibility = View.VISIBLE
            binding.lnrNoData.visibility = View.GONE
            // Only counts above 1 are pluralised. For example, 5 gives "5 drives", while 1 (or any
            // count not above 1) gives "1 drive".
            val numTripStr = if (wdsInsightsModel.totalTrip > 1L)
                wdsInsightsModel.totalTrip.toString() + " drives" else "1 drive"

            // The distance is converted to display units first. The number's text and its unit
            // label are then both derived from the same Float, so they stay in step.
            val convertedDistToString = AppUtils.getDistanceInUnits(wdsInsightsModel.totalTripDistance).toFloat()
            val distStr = AppUtils.formatFloat(convertedDistToString)
            val distUnit: String = getDistanceUnitForFloat(convertedDistToString)
            // Integer division by 60 drops the remainder before formatting. For example, 125
            // becomes 2 and 59 becomes 0.
            val durationStr = formatMinutesDuration(
                (wdsInsightsModel.totalTripDuration / 60L).toInt()
            )
            // The summary reads "Total: " + count + " • " + distance + " " + unit + " • " +
            // duration.
            binding.tvTotalSummary.text = MiscUtils.newBuilderWithFive("Total: ", numTripStr,
                " • " , distStr, " ").append(distUnit).append(" • ").append(durationStr).toString()
            // The driver line gets its own count, distance and duration only when there is at
            // least one driver trip. Otherwise it names the buddy's first word as the speed-data
            // source.
            if (wdsInsightsModel.totalDriverTrip >= 1L) {
                val numDriverTripStr = if (wdsInsightsModel.totalDriverTrip > 1L)
                    wdsInsightsModel.totalDriverTrip.toString() + " drives" else "1 drive"

                val convertedDriverTripDistToString = AppUtils
                    .getDistanceInUnits(wdsInsightsModel.totalDriverTripDistance).toFloat()
                val driverTripDistStr =
                    AppUtils.formatFloat(convertedDriverTripDistToString)
                val driverTripDistUnit: String = getDistanceUnitForFloat(
                    convertedDriverTripDistToString
                )
                val driverTripDurationStr = formatMinutesDuration(
                    (wdsInsightsModel.totalDriverTripDuration / 60L).toInt()
                )
                binding.tvDriverSummary.text = MiscUtils.newBuilderWithFive(
                    "Driver: ", numDriverTripStr, " • ", driverTripDistStr, " "
                ).append(driverTripDistUnit).append(" • ").append(driverTripDurationStr).toString()
            } else {
                val firstWord = AppUtils.getFirstWord(fragment.buddyData?.name)
                StringUtils.setTextWithSuffix("Driver: 0 drives (Speed data from ", firstWord,")", binding.tvDriverSummary)
            }
            // The lock starts hidden here, and only the free-user branch below shows it again.
            binding.ivDriveScoreLock.visibility = View.INVISIBLE

            // With paid trips there are three cases. A driver sees the score ring. A driver
            // without permission sees "-", and the label is left as it was. Anyone else is shown
            // as "Rider" with "No Score".
            if (wdsInsightsModel.isAnyPaidTrip) {
                if (wdsInsightsModel.isShowAsDriver) {
                    val ivReflect = binding.ivReflect
                    val tvReflect = binding.tvReflect
                    val weeklyScore = wdsInsightsModel.weeklyScore
                    // The brag action depends on the score. For example, a weeklyScore of 100
                    // gives an unselected icon and "Cheer", while 87 gives a selected icon and
                    // "Reflect".
                    if (weeklyScore >= 100) {
                        ivReflect.isSelected = false
                        tvReflect.text = "Cheer"
                    } else {
                        ivReflect.isSelected = true
                        tvReflect.text = "Reflect"
                    }

                    // The score's status supplies progressColor, a color resource resolved through
                    // App.instance.getColor for the ring.
                    val driveScoreStatus = AppUtils.getDriveScoreStatusForScore(
                        wdsInsightsModel.weeklyScore
                    )

                    binding.tvDriveScore.text = "" + wdsInsightsModel.weeklyScore
                    binding.progressDriveScore.setPercent(wdsInsightsModel.weeklyScore.toInt())
                    binding.progressDriveScore.setProgressBarColor(
                        com.bellezo.app.activities.application.App.instance
                            .getColor(driveScoreStatus.progressColor))
                    binding.progressDriveScore.visibility = View.VISIBLE
                    binding.tvDriveScoreLabel.text = "Drive Score"

                } else if(wdsInsightsModel.isShowAsDriverWOPermission) {
                    binding.progressDriveScore.visibility = View.INVISIBLE
                    binding.tvDriveScore.text = "-"
                } else {
                    binding.progressDriveScore.visibility = View.INVISIBLE
                    binding.tvDriveScore.text = "Rider"
                    binding.tvDriveScoreLabel.text = "No Score"
                }
            } else {
                // Without paid trips, a paid buddy sees "-" with no lock. A free buddy sees the
                // visible ring with an empty score and the lock.
                if (isPaid) {
                    binding.progressDriveScore.visibility = View.INVISIBLE
                    binding.ivDriveScoreLock.visibility = View.INVISIBLE

                    binding.tvDriveScore.text = "-"

                } else {
                    // free user
                    binding.progressDriveScore.visibility = View.VISIBLE
                    binding.ivDriveScoreLock.visibility = View.VISIBLE

                    binding.tvDriveScore.text = ""
                }

                //if no driver trip then it will be always need to show as rider into the app
                if (wdsInsightsModel.totalDriverTrip == 0L) {
                    binding.ivDriveScoreLock.visibility = View.INVISIBLE
                    binding.progressDriveScore.visibility = View.INVISIBLE
                    binding.tvDriveScore.text = "Rider"
                    binding.tvDriveScoreLabel.text = "No Score"
                }

            }

            // The cheer listener is attached on every data bind, even though the row was set to
            // GONE earlier in this method.
            binding.lnrDriveScoreBrag.setSafeClickListener { WdsCheerClick(fragment, wdsInsightsModel)(it) }

            // Ring widths are applied after all visibility changes, on every data path.
            AppUtils.setProgressBarWidths(binding.progressDriveScore, 4)

            // The driver or rider speeding count is picked by isShowAsDriver.
            // isShowAsDriverWOPermission still overrides it with "-".
            if (wdsInsightsModel.isAnyPaidTrip) {
                val speedingCount = if(wdsInsightsModel.isShowAsDriver) {
                    wdsInsightsModel.speedingCountDriver
                } else {
                    wdsInsightsModel.speedingCountRider
                }
                if (wdsInsightsModel.isShowAsDriverWOPermission) {
                    binding.tvSpeedingCount.text = "-"
                } else {
                    binding.tvSpeedingCount.text = "$speedingCount"
                }
                binding.ivSpeedingLock.visibility = View.INVISIBLE
            } else if (isPaid) {
                binding.ivSpeedingLock.visibility = View.INVISIBLE
                binding.tvSpeedingCount.text = "-"
            } else {
                binding.ivSpeedingLock.visibility = View.VISIBLE
                binding.tvSpeedingCount.text = ""
            }

            // A count is chosen for both roles, but the tile shows a number only when
            // isShowAsDriver is true. Riders get "-".
            if (wdsInsightsModel.isAnyPaidTrip) {
                val phoneUsageCount = if(wdsInsightsModel.isShowAsDriver) {
                    wdsInsightsModel.phoneUsageCountDriver
                } else {
                    wdsInsightsModel.phoneUsageCountRider
                }

                binding.ivPhoneUsageLock.visibility = View.INVISIBLE

                if(wdsInsightsModel.isShowAsDriver) {
                    binding.tvPhoneUsageCount.text = "$phoneUsageCount"
                } else {
                    binding.tvPhoneUsageCount.text = "-"
                }

            } else {
                if (isPaid) {
                    binding.ivPhoneUsageLock.visibility = View.INVISIBLE
                    binding.tvPhoneUsageCount.text = "-"
                } else {
                    binding.ivPhoneUsageLock.visibility = View.VISIBLE
                    binding.tvPhoneUsageCount.text = ""
                }
            }

            // The Pair carries the speed-unit label and a flag. When the flag is true, topSpeed is
            // shown rounded as stored. When it is false, topSpeed is passed through milesToKm.
            val speedingDistUnits: Pair<String, Boolean> =
                AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)

            // The unit label is hidden and blanked first, and shown again only when top speed may
            // be displayed.
            binding.tvSpeedUnit.setText("")
            binding.tvSpeedUnit.visibility = View.GONE

            if (wdsInsightsModel.isShowAsDriverWOPermission) {
                binding.tvTopSpeed.text = "-"
            } else {
                binding.tvSpeedUnit.visibility = View.VISIBLE
                binding.tvSpeedUnit.text = speedingDistUnits.first

                if (speedingDistUnits.second) {

                    if (wdsInsightsModel.topSpeed == 0.0) {
                        binding.tvTopSpeed.text = " " + AppUtils
                            .getSheetPeekHeight().roundToInt()
                    } else {
                        // roundToInt rounds half up, so 64.5 gives 65. It throws
                        // IllegalArgumentException if topSpeed is NaN.
                        binding.tvTopSpeed.text = "" + wdsInsightsModel.topSpeed.roundToInt()
                    }
                } else {
                    if (wdsInsightsModel.topSpeed == 0.0) {
                        binding.tvTopSpeed.text = " " + AppUtils.milesToKm(AppUtils.getSheetPeekHeight())
                    } else {
                        binding.tvTopSpeed.text = "" + AppUtils.milesToKm(
                            wdsInsightsModel.topSpeed
                        )
                    }
                }
            }
        }
    }

    /**
     * This mirrors bindBuddyModel for the user's own screen. Access comes from
     * AppUtils.hasFullAccess() rather than buddy data. There is no permission-limited case, the
     * unit label is never hidden, and the brag listener is set even when there are no trips.
     */
    private fun bindMeModel(wdsInsightsModel: WDSInsightsModel) {
        App.gson.storeModel(wdsInsightsModel)
        // The unchecked cast throws ClassCastException if host is not a FragInsightsMe.
        val fragment = host as FragInsightsMe
        val binding = fragment.binding
        val thisWeekStartDate : String? = AppUtils.getWeekStartDate()
        // Read once, so every tile in this bind uses the same access state.
        val hasFullAccess = AppUtils.hasFullAccess()
        if (thisWeekStartDate.equals(wdsInsightsModel.weekStartDate, true)) {
            val c = Calendar.getInstance()
            if (c[Calendar.DAY_OF_WEEK] != Calendar.FRIDAY && c[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY) {
                c[Calendar.DAY_OF_WEEK]
            }
            val str: String = App.instance.resources.getString(R.string.str_this_week)
            binding.tvWeekTitle.text = str

        } else {
            val weekStartEndDateStr =
                formatDateRange(listOf(wdsInsightsModel.weekStartDate, wdsInsightsModel.weekEndDate), false)
            binding.tvWeekTitle.text = weekStartEndDateStr
        }
        // As on the buddy screen, the brag row and ring are reset before either branch.
        binding.lnrDriveScoreBrag.visibility = View.GONE
        binding.progressDriveScore.setPercentWithOutDelay(0)

        if (wdsInsightsModel.totalTrip == 0L) {
            //no data found
            val driveScoreStatus = getDistanceUnit()
            binding.lnrWeekDetails.visibility = View.GONE
            binding.lnrNoData.visibility = View.VISIBLE
            binding.tvTotalSummary.text = "Total: " + "0 drives · 0 " + driveScoreStatus + " · 0m"
            binding.tvDriverSummary.text = "Driver: " + "0 drives · 0 " + driveScoreStatus + " · 0m"
            binding.lnrWeekData.setOnClickListener(null)
        } else {
            // The listener object is passed directly, so the same MeWdsGraphTripClick instance
            // serves every tap until the next bind.
            binding.lnrWeekData.setSafeClickListener(MeWdsGraphTripClick(wdsInsightsModel, binding, fragment))
            binding.lnrWeekDetails.visibility = View.VISIBLE
            binding.lnrNoData.visibility = View.GONE
            val numTripStr =
                if (wdsInsightsModel.totalTrip > 1L) wdsInsightsModel.totalTrip.toString() + " drives" else "1 drive"

            val convertedDistToString =
                AppUtils.getDistanceInUnits(wdsInsightsModel.totalTripDistance).toFloat()
            val distStr = AppUtils.formatFloat(convertedDistToString)
            val distUnit: String = getDistanceUnitForFloat(convertedDistToString)
            val durationStr = formatMinutesDuration(
                (wdsInsightsModel.totalTripDuration / 60L).toInt()
            )
            binding.tvTotalSummary.text = MiscUtils.newBuilderWithFive(
                "Total: ",
                numTripStr,
                " • ",
                distStr,
                " "
            ).append(distUnit).append(" • ").append(durationStr).toString()
            if (wdsInsightsModel.totalDriverTrip >= 1L) {
                val numDriverTripStr =
                    if (wdsInsightsModel.totalDriverTrip > 1L) wdsInsightsModel.totalDriverTrip.toString() + " drives" else "1 drive"

                val convertedDriverTripDistToString = AppUtils
                    .getDistanceInUnits(wdsInsightsModel.totalDriverTripDistance).toFloat()
                val driverTripDistStr = AppUtils.formatFloat(convertedDriverTripDistToString)
                val driverTripDistUnit: String =
                    getDistanceUnitForFloat(convertedDriverTripDistToString)
                val driverTripDurationStr = formatMinutesDuration(
                    (wdsInsightsModel.totalDriverTripDuration / 60L).toInt()
                )
                binding.tvDriverSummary.text = MiscUtils.newBuilderWithFive(
                    "Driver: ",
                    numDriverTripStr,
                    " • ",
                    driverTripDistStr,
                    " "
                ).append(driverTripDistUnit).append(" • ").append(driverTripDurationStr).toString()
            } else {
                // Fixed text is used, with no name lookup, because this is the user's own data.
                binding.tvDriverSummary.text = "Driver: 0 drives (Speed data from your Driver)"
            }
            binding.ivDriveScoreLock.visibility = View.INVISIBLE

            // With paid trips the only split is driver versus rider. There is no "-" case for
            // missing permission here.
            if (wdsInsightsModel.isAnyPaidTrip) {
                if (wdsInsightsModel.isShowAsDriver) {
                    val driveScoreStatus = AppUtils.getDriveScoreStatusForScore(
                        wdsInsightsModel.weeklyScore
                    )

                    binding.tvDriveScore.text = "" + wdsInsightsModel.weeklyScore
                    binding.progressDriveScore.setPercent(wdsInsightsModel.weeklyScore.toInt())
                    binding.progressDriveScore.setProgressBarColor(
                        com.bellezo.app.activities.application.App.instance
                            .getColor(driveScoreStatus.progressColor)
                    )
                    binding.progressDriveScore.visibility = View.VISIBLE
                    binding.tvDriveScoreLabel.text = "Drive Score"
                } else {
                    binding.progressDriveScore.visibility = View.INVISIBLE
                    binding.tvDriveScore.text = "Rider"
                    binding.tvDriveScoreLabel.text = "No Score"
                }
            } else {
                // As on the buddy screen, full access without paid trips shows "-", and a free
                // user sees the lock.
                if (hasFullAccess) {
                    binding.progressDriveScore.visibility = View.INVISIBLE
                    binding.ivDriveScoreLock.visibility = View.INVISIBLE

                    binding.tvDriveScore.text = "-"
                } else {
                    // free user
                    binding.progressDriveScore.visibility = View.VISIBLE
                    binding.ivDriveScoreLock.visibility = View.VISIBLE

                    binding.tvDriveScore.text = ""
                }

                //if no driver trip then it will be always need to show as rider into the app
                if (wdsInsightsModel.totalDriverTrip == 0L) {
                    binding.ivDriveScoreLock.visibility = View.INVISIBLE
                    binding.progressDriveScore.visibility = View.INVISIBLE
                    binding.tvDriveScore.text = "Rider"
                    binding.tvDriveScoreLabel.text = "No Score"
                }

            }

            AppUtils.setProgressBarWidths(binding.progressDriveScore, 4)

            // Unlike the buddy screen, the chosen speeding count is always shown once there are
            // paid trips.
            if (wdsInsightsModel.isAnyPaidTrip) {
                var speedingCount = if(wdsInsightsModel.isShowAsDriver) {
                    wdsInsightsModel.speedingCountDriver
                } else {
                    wdsInsightsModel.speedingCountRider
                }

                binding.tvSpeedingCount.text = "$speedingCount"
                binding.ivSpeedingLock.visibility = View.INVISIBLE
            } else if (hasFullAccess) {
                binding.ivSpeedingLock.visibility = View.INVISIBLE
                binding.tvSpeedingCount.text = "-"
            } else {
                binding.ivSpeedingLock.visibility = View.VISIBLE
                binding.tvSpeedingCount.text = ""
            }

            if (wdsInsightsModel.isAnyPaidTrip) {
                var phoneUsageCount = if(wdsInsightsModel.isShowAsDriver) {
                    wdsInsightsModel.phoneUsageCountDriver
                } else {
                    wdsInsightsModel.phoneUsageCountRider
                }

                binding.ivPhoneUsageLock.visibility = View.INVISIBLE

                // The phone-usage number is shown for drivers only. Riders see "-".
                if(wdsInsightsModel.isShowAsDriver) {
                    binding.tvPhoneUsageCount.text = "$phoneUsageCount"
                } else {
                    binding.tvPhoneUsageCount.text = "-"
                }
            } else {
                if (hasFullAccess) {
                    binding.ivPhoneUsageLock.visibility = View.INVISIBLE
                    binding.tvPhoneUsageCount.text = "-"
                } else {
                    binding.ivPhoneUsageLock.visibility = View.VISIBLE
                    binding.tvPhoneUsageCount.text = ""
                }
            }

            val speedingDistUnits: Pair<String, Boolean> =
                AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)



            // The unit label is set unconditionally and its visibility is never changed here, so
            // it keeps the layout's or an earlier bind's visibility.
            val unit = speedingDistUnits.first
            binding.tvSpeedUnit.text = unit

            if (speedingDistUnits.second) {

                if (wdsInsightsModel.topSpeed == 0.0) {
                    binding.tvTopSpeed.text = " ${Math.round(   AppUtils
                        .getSheetPeekHeight())}"
                } else {
                    // Math.round on a Double returns a Long, rounding half up. For example, 64.5
                    // gives "65", and NaN gives "0".
                    binding.tvTopSpeed.text = "" + Math.round(
                        wdsInsightsModel.topSpeed).toString()
                }
            } else {
                if (wdsInsightsModel.topSpeed == 0.0) {
                    binding.tvTopSpeed.text = " " + AppUtils.milesToKm(AppUtils.getSheetPeekHeight())
                } else {
                    binding.tvTopSpeed.text = "" + AppUtils.milesToKm(
                        wdsInsightsModel.topSpeed
                    )
                }
            }
        }

        // This is set outside the trip-count branch, so the brag row gets this listener even for
        // an empty week.
        binding.lnrDriveScoreBrag.setSafeClickListener(MeWdsBragClick(fragment))
    }

}
