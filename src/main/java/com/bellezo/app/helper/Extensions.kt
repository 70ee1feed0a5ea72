/*
 * Once per local calendar day, on an IO coroutine, gathers storage figures and usage stats and
 * reports them as one profile event through CleverTapTracker. The figures are the sizes of two
 * named databases, the APK, the data and cache folders, per-table sizes of the trip database,
 * seven-day and lifetime trip totals, the buddy count and the crash-detection flag. The preference
 * "LOG_FILE_SIZE_SENT_DATE" holds the last reported day and is written only after the send call.
 * When a trip-expiry preference is set and the plan is FREE, a second user event also reports the
 * remaining trial time and its source.
 */
package com.bellezo.app.helper

import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import androidx.sqlite.db.SimpleSQLiteQuery
import velretor.com.blellibrary.clever.CleverTapConstant
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppUtils
import unnamed.CleverTapTracker
import unnamed.JsonParser
import unnamed.PrefsHelper
import unnamed.TripController

fun sendDbFileSizeInCT() {
    CoroutineScope(Dispatchers.IO).launch {
        val previousDate =
            PrefsHelper.getString("LOG_FILE_SIZE_SENT_DATE", "")
        val currentDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // The stored day and today are both "yyyy-MM-dd" strings in the default locale, so the
        // whole report runs at most once per local day.
        if (previousDate != currentDate) {

            val tripDbSizeMap = StorageUtils.getDatabaseSize("MyLocalTrip")
            val loggerDbSizeMap = StorageUtils.getDatabaseSize("LoggerData")

            val context = App.getInstance()
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

            val dataFolder = packageInfo.applicationInfo?.dataDir?.let { File(it) }
            val apkFile = packageInfo.applicationInfo?.sourceDir?.let { File(it) }

            // A null apkFile makes this the string "null" before parseDoubleSafe. Each size goes
            // through toString, parseDoubleSafe and then toLong.
            val apkSize = StorageUtils.parseDoubleSafe(apkFile?.length().toString()).toLong()
            // Falls back to 0 bytes when the package reports no data directory.
            val dataSize = if (dataFolder != null) StorageUtils.parseDoubleSafe(StorageUtils.getDirectorySize(dataFolder).toString()).toLong() else 0L
            // Any exception while walking the cache folder is printed, and the cache counts as 0
            // bytes.
            val cacheSize = StorageUtils.parseDoubleSafe(try {
                StorageUtils.getDirectorySize(context.cacheDir)
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }.toString()).toLong()
            // Bytes become MB. For example, 31,457,280 + 10,485,760 + 0 = 41,943,040 bytes, which
            // divided by 1,048,576 gives 40.0.
            val totalSizeMb = (apkSize.toDouble() + dataSize + cacheSize) / (1024 * 1024)

            // 1. Last 7 days date
            val calendar = Calendar.getInstance()
            // Steps back seven days from now. This start day is formatted with Locale.US, unlike
            // currentDate.
            calendar.add(Calendar.DATE, -7)
            val last7DaysDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)

            // 2. Fetch stats
            val stats = App.getInstance().tripDatabase.myTripOtoZenDao.queryTripsByRange(App.getUserId(), last7DaysDate)

            val map = HashMap<String, Any?>().apply {
                put("trip_db", StorageUtils.parseDoubleSafe(tripDbSizeMap["totalSize"]?.toString()))
                put("log_db", StorageUtils.parseDoubleSafe(loggerDbSizeMap["totalSize"]?.toString()))
                put("document", StorageUtils.parseDoubleSafe(totalSizeMb.toString()))
                // With no rows, every trip figure is sent as zero.
                if (!stats.isEmpty()) {
                    put("number_of_miles", AppUtils.formatMilesFromMeters(stats[0].last7DaysDistance.toLong()) ?: 0.0)
                    // Duration is divided by 60.0, so 5400 gives 90.0.
                    put("number_of_min", stats[0].last7DaysDuration / 60.0)
                    put("total_miles", AppUtils.formatMilesFromMeters(stats[0].totalTripMile.toLong()) ?: 0.0)
                    put("total_min", stats[0].totalTripDuration / 60.0)
                } else {
                    put("number_of_miles", 0.0)
                    put("number_of_min", 0)
                    put("total_miles", 0.0)
                    put("total_min", 0)
                }
                // The buddy list comes from JSON cached in preferences, not from the network. Its
                // data size is sent, or 0 when parsing yields nothing.
                val buddyData: GetBuddyResponse? =
                    JsonParser().fromJson(
                        GetBuddyResponse::class.java,
                        PrefsHelper.getString("GET_ALL_BUDDIES", "")
                    )
                if (buddyData != null && buddyData.data != null) {
                    put("number_of_buddy", buddyData.data?.size)
                } else {
                    put("number_of_buddy", 0)
                }
                put("is_crash_detection", TripController.isCrashDetectionEnabled)
                put("os", "Android")

                // Table-wise DB size (MB)
                val db = App.getInstance().tripDatabase.openHelper.writableDatabase
                val tableSizes = mutableMapOf<String, String>()

                db.query("PRAGMA page_size;").apply { moveToFirst() }.close()

                // Lists the user tables and skips SQLite's internal sqlite_ tables.
                val cursor = db.query(
                    "SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%';"
                )
                while (cursor.moveToNext()) {
                    val tableName = cursor.getString(0)

                    try {
                        // Sums the page bytes that the dbstat virtual table reports for this one
                        // table. The table name is bound as a parameter.
                        val query = SimpleSQLiteQuery(
                            "SELECT sum(pgsize) FROM dbstat WHERE name = ?",
                            arrayOf(tableName)
                        )
                        val cur = db.query(query)
                        if (cur.moveToFirst()) {
                            val sizeBytes = cur.getLong(0)
                            // For example, 2,097,152 bytes gives 2.0 MB.
                            val sizeMb = sizeBytes / (1024.0 * 1024.0)
                            // Keys are raw table names. Because they are merged into the event map
                            // below, a table whose name matches an existing key replaces that
                            // value.
                            tableSizes[tableName] =
                                StorageUtils.parseDoubleSafe(sizeMb.toString()).toString()
                        }
                        cur.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The first failing table query ends the loop. Sizes collected before it
                        // are still sent.
                        break
                    }
                }
                cursor.close()

                putAll(tableSizes)
            }


            // getInstance may return null, and then no profile event is sent.
            CleverTapTracker.getInstance()?.sendEvent(
                CleverTapConstant.CleverTapModule.PROFILE, map,
                CleverTapConstant.ProfileModule.ProfileEvents.APP_DIRECTORY_SIZE
            )

            // Written after the send call, so later calls today skip the report.
            PrefsHelper.putString("LOG_FILE_SIZE_SENT_DATE", currentDate)

            val dataObject = AppUtils.distanceFormat
            if (PrefsHelper.getString("SAVE_TRIP_EXPIRE_TIME_UTC_PLUS_14_DAYS", "")
                    .isNotEmpty() && App.getInstance().getCurrentPlan() == Constant.PlanType.FREE
            ) {
                // Calculate the remaining days from the expiry date
                val custom_trial = HashMap<String, Any>()
                // The pair is destructured in order. Its first value goes out under remaining_days
                // and its second under remaining_hours.
                val (remainingMillis, remainingStringHrs) = AppUtils.getTripExpiryRemaining()
                custom_trial.put("remaining_days", remainingMillis)
                custom_trial.put("remaining_hours", remainingStringHrs)
                var trial_type = " "
                //send trip info for which is active
                if (AppUtils.isAceableReferrer()) {
                    trial_type =
                        CleverTapConstant.UserModule.CustomTrialSourceEnum.ACEABLE_TRIAL.message
                } else {
                    trial_type =
                        CleverTapConstant.UserModule.CustomTrialSourceEnum.TRIP_TRIAL.message
                }
                custom_trial.put("source", trial_type)
                val finalRemainingMillis = remainingMillis.toString()
                val finalRemainingHrs = remainingStringHrs.toString()
                // Send custom CleverTap event if trial or trip are active
                CleverTapTracker.getInstance()!!.sendEvent(
                    CleverTapConstant.CleverTapModule.USER, custom_trial,
                    CleverTapConstant.UserModule.UserEvents.CUSTOM_TRIAL_STATUS
                )
            }

        }
    }

}
