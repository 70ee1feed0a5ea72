/*
 * Builds the list of trip-export choices for the current user and filter, then opens the export
 * sheet with them, or shows a "no trip data" toast when the list is empty or building it fails.
 * The date work, the trip query and the list building run on the IO dispatcher. Showing the sheet
 * or the toast happens back on the calling context. Trips from the current year each become a
 * by-month choice, and trips from other years become by-year choices. A single year-to-date choice
 * is added only when the query result contains an element equal to a current-year probe.
 */
package com.bellezo.app.fragments.insights

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.mytrip.drive.mydrive.report.FragExportMyTrips
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.triproomdao.mytripmodel.ExportMyTripsSelection
import com.bellezo.app.triproomdao.mytripmodel.MyTripsMonthAndYear
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppUtils

internal suspend fun FragInsightsMe.exportTripData(userType: Int) {
    try {

        // The lambda's last expression is the list, so the query and the loop stay off the
        // caller's thread and only the finished list comes back.
        val list: ArrayList<ExportMyTripsSelection> = withContext(Dispatchers.IO) {

            val calendar = Calendar.getInstance()
            val toDate = AppUtils.formatDate(calendar.timeInMillis, "yyyy-MM-dd")
            val currentYear = calendar.get(Calendar.YEAR)
            // The range starts on 1 January of the current year, so for year Y, fromDate is
            // "Y-01-01"; toDate is today in the same yyyy-MM-dd format.
            val fromDate = "$currentYear-01-01"

            // ALL_DRIVER uses the category query with no user type; any other id is passed to the
            // query as a type filter.
            val tripList: List<MyTripsMonthAndYear> = if (userType == FilterModel.UserType.ALL_DRIVER.id) {
                App.instance.tripDatabase.myTripOtoZenDao.queryTripsByCategory(toDate, fromDate, App.getUserId()) as List<MyTripsMonthAndYear>
            } else {
                App.instance.tripDatabase.myTripOtoZenDao.queryTripsByWeekAndType(userType, toDate, fromDate, App.getUserId()) as List<MyTripsMonthAndYear>
            }

            val list = ArrayList<ExportMyTripsSelection>()

            val currentY = MyTripsMonthAndYear()
            currentY.year = currentYear.toLong()

            val ytd = currentY.year
            currentY.checkCurrentYear = true
            // The probe's match is checked once, before the loop; isValid then controls both
            // places where the year-to-date choice can be added.
            val isValid = tripList.indexOf(currentY) != -1

            for (item in tripList) {
                // Each current-year item adds its own BY_MONTH choice, built from its start time;
                // this loop does not merge duplicates.
                if (ytd == item.year) {
                    list.add(
                        AppUtils.buildExportSelection(
                            item.tripStartTimeLocal,
                            FragExportMyTrips.EXPORT_TRIP_SELECTION.BY_MONTH,
                            currentYear
                        )
                    )
                } else {
                    val current = ExportMyTripsSelection()
                    current.isYearToDate = true

                    // The lookup uses an ExportMyTripsSelection with isYearToDate set, so any
                    // existing choice equal to it stops a second year-to-date entry.
                    val index = list.indexOf(current)
                    if (isValid) {
                        if (index == -1) {
                            // This puts the year-to-date choice just before the first earlier-year
                            // choice.
                            list.add(
                                AppUtils.buildExportSelection(
                                    null,
                                    FragExportMyTrips.EXPORT_TRIP_SELECTION.BY_YTD,
                                    currentYear
                                )
                            )
                        }
                    }
                    // Every item from another year adds a BY_YEAR choice for that item's year.
                    list.add(
                        AppUtils.buildExportSelection(
                            null,
                            FragExportMyTrips.EXPORT_TRIP_SELECTION.BY_YEAR,
                            item.year.toInt()
                        )
                    )
                }
            }


            val current = ExportMyTripsSelection()
            current.isYearToDate = true

            // This repeats the check after the loop, so year-to-date is still added when no
            // earlier-year item ran the branch above. In that case it ends up after the monthly
            // choices.
            val index = list.indexOf(current)
            if (isValid) {
                if (index == -1) {
                    list.add(
                        AppUtils.buildExportSelection(
                            null,
                            FragExportMyTrips.EXPORT_TRIP_SELECTION.BY_YTD,
                            currentYear
                        )
                    )
                }
            }

            return@withContext list
        }

        if (list.isNotEmpty()) {
            FragExportMyTrips().apply {
                val filterType = userType
                val newList = exportTrips
                // The sheet's own exportTrips list is cleared and refilled rather than replaced.
                newList.clear()
                newList.addAll(list)
                userTypeFilter = filterType
                // The tag lookup stops a second sheet from stacking when the sheet is already
                // showing.
                if (this@exportTripData.childFragmentManager.findFragmentByTag(FragExportMyTrips::class.java.name) == null) {
                    this.show(this@exportTripData.childFragmentManager, FragExportMyTrips::class.java.name)
                }
            }
        } else {
            AppUtils.showToastOnMain(activity, getString(R.string.no_trip_data_to_export))
        }

    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine really stops instead of showing the no-data
        // toast.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        // Any other failure gives the same message as an empty list.
        AppUtils.showToastOnMain(activity, getString(R.string.no_trip_data_to_export))
    }
}
